/*
 * Pairs a task with the argument array carried in a handler message for it.
 */
package com.tencent.esecuresdk.common;

class TaskMessage {
     final AsyncTask task;
     final Object[] args;

     TaskMessage(AsyncTask task, Object... args) {
        this.task = task;
        this.args = args;
    }
}
