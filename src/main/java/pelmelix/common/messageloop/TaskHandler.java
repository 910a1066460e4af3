/*
 * Issues integer handles for posted tasks and keeps weak references to them so callers can cancel
 * by handle. MessageLoop registers each task when posting and removes it after running, all under
 * one lock.
 */
package pelmelix.common.messageloop;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

public class TaskHandler {
    private final Object mLock = new Object();
    private int mHandle = 0;
    private SparseArray<WeakReference<ITask>> mTasks;

    public TaskHandler() {
        mTasks = new SparseArray<WeakReference<ITask>>(10);
    }

    int addTask(ITask task) {
        synchronized (mLock) {
            // Handles count from 1 up to 1000001, then restart at 1. An entry never removed can
            // then share a handle with a new task, and the new entry replaces it.
            if (mHandle > 1000000) {
                mHandle = 1;
            } else {
                ++mHandle;
            }

            task.setHandle(mHandle);
            WeakReference<ITask> wTask = new WeakReference<ITask>(task);
            mTasks.append(mHandle, wTask);
            return mHandle;
        }
    }

    void remove(ITask task) {
        synchronized (mLock) {
            mTasks.remove(task.getHandle());
        }
    }

    public void cancel(int handle) {
        synchronized (mLock) {
            WeakReference<ITask> wTask = mTasks.get(handle);
            if (wTask != null) {
                // The reference may be cleared once nothing else holds the task, and a handle
                // removed after running finds nothing; in both cases cancel does nothing.
                ITask task = wTask.get();
                if (task != null) {
                    task.cancel();
                }
            }
        }
    }
}
