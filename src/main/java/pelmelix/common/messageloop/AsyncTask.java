/*
 * Base task that stores the state the message loop reads and writes: a handle given on posting, a
 * run time in ms, a cancel flag and a running flag. Subclasses supply run(). Priority defaults to
 * normal and the name to the class name.
 */
package pelmelix.common.messageloop;

/**
 * 异步任务抽象类
 */
public abstract class AsyncTask implements ITask {

    private int mHandle;
    /**
     * postDelayTask stores an absolute wall-clock time here, now plus the delay, not a relative
     * delay. Zero means the task runs at once.
     */
    private long mDelayRunTime;
    private TaskInfo mTaskInfo = new TaskInfo();
    private boolean mCancel;
    private boolean mIsRunning;

    /**
     * 设置Delay时间, 单位ms
     */
    @Override
    public final void setDelayRunTime(long delayTime) {
        mDelayRunTime = delayTime;
    }

    /**
     * 返回Delay时间, 单位ms
     */
    @Override
    public final long getDelayRunTime() {
        return mDelayRunTime;
    }

    /**
     * Task优先级
     */
    @Override
    public int getPriority() {
        return PRORITY_NORMAL;
    }

    /**
     * Task名称
     */
    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * 取消任务执行
     */
    @Override
    public boolean cancel() {
        // Cancelling is refused while the loop has marked the task as running. Otherwise it
        // returns true, even if the task was already cancelled.
        if (mIsRunning) {
            return false;
        }

        mCancel = true;
        return true;
    }

    /**
     * 判断任务是否被取消
     */
    @Override
    public boolean isCancel() {
        return mCancel;
    }

    @Override
    public void setHandle(int handle) {
        mHandle = handle;
    }

    @Override
    public int getHandle() {
        return mHandle;
    }

    @Override
    @Deprecated
    public final void setIsRunning(boolean ir) {
        mIsRunning = ir;
    }


    @Override
    public TaskInfo getTaskInfo() {
        return mTaskInfo;
    }
}
