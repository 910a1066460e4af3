/*
 * Wraps a runnable so that, once it ends, its SerialExecutor moves on to the next queued task.
 */
package com.tencent.esecuresdk.common;

class SerialRunnable implements Runnable {
     final SerialExecutor executor;
     final Runnable runnable;

     SerialRunnable(SerialExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

     @Override
     public void run() {
        try {
           this.runnable.run();
        } finally {
           // The call sits in finally so the queue keeps moving even if the wrapped runnable
           // throws.
           this.executor.scheduleNext();
        }

    }
}
