/*
 * Runs submitted runnables one after another on AsyncTask.threadPoolExecutor. Each runnable is
 * wrapped in a SerialRunnable that calls scheduleNext when it ends, so the next task is only
 * handed over after the previous one finishes.
 */
package com.tencent.esecuresdk.common;

import android.annotation.TargetApi;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

@TargetApi(11)
class SerialExecutor implements Executor {
     final ArrayDeque tasks = new ArrayDeque();
     Runnable active;

     @Override
     public synchronized void execute(Runnable r) {
        this.tasks.offer(new SerialRunnable(this, r));
        // The chain is started only when no task is active; otherwise the queued task waits for
        // the running one's scheduleNext.
        if(this.active == null) {
           this.scheduleNext();
        }

    }

     protected synchronized void scheduleNext() {
        // When the queue is empty, active becomes null, so the next execute call starts the chain
        // again.
        this.active = (Runnable)this.tasks.poll();
        if(this.active != null) {
        	AsyncTask.threadPoolExecutor.execute(this.active);
        }

    }
}
