/*
 * Does the background part of an AsyncTask: it marks the task as started, runs doInBackground with
 * the stored params, and posts the result.
 */
package com.tencent.esecuresdk.common;

import android.os.Process;

class TaskCallable extends ParamsCallable {
     final AsyncTask task;

     TaskCallable(AsyncTask task) {
        this.task = task;
    }

     @Override
     public Object call() {
        this.task.taskInvoked.set(true);
        // The value 10 matches Process.THREAD_PRIORITY_BACKGROUND, which lowers this pool thread's
        // scheduling priority.
        Process.setThreadPriority(10);
        return this.task.postResult(this.task.doInBackground(this.params));
    }
}
