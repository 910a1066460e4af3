/*
 * Passes a completion code to onFinish by a thread mode fixed at construction. Mode 1, the
 * default, calls it directly on the current thread. Mode 4 posts it as a task to the internal
 * context's thread-pool manager. Any other value drops the call.
 */
package pelmelix.common.messageloop;

import com.pelmelix.common.PELMELIXContextInternal;

public abstract class TaskCallback implements ICallback {

    private int mRunOnThread = 1;

    public TaskCallback() {

    }

    public TaskCallback(int runOnThread) {
        mRunOnThread = runOnThread;
    }

    public void doForward(final int err) {
        switch (mRunOnThread) {
            case 1:
                onFinish(err);
                break;
            case 4:
                PELMELIXContextInternal.getThreadPoolManager().addTask(new Runnable() {
                    @Override
                    public void run() {
                        onFinish(err);
                    }
                }, "TaskCallback");
                break;

            default:
                break;
        }
    }
}
