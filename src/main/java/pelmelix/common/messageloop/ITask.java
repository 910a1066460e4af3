package pelmelix.common.messageloop;

/**
 * 任务接口
 */
public interface ITask extends Runnable {

    /**
     * 低优先级
     */
    int PRORITY_LOW = -1;
    /**
     * 默认优先级
     */
    int PRORITY_NORMAL = 0;
    /**
     * 高优先级
     */
    int PRORITY_HIGHT = 1;

    /**
     * 获取任务的优先级
     *
     * @return
     */
    int getPriority();

    /**
     * Cancellation is a flag the loop checks before running a task; a task already in progress is
     * not stopped.
     */
    boolean cancel();

    boolean isCancel();

    /**
     * 设置当前任务的是否执行状态
     *
     * @param ir
     */
    void setIsRunning(boolean ir);

    /**
     * 关联Task的Handle
     *
     * @param handle
     */
    void setHandle(int handle);

    /**
     * 返回Task的Handle
     *
     * @return
     */
    int getHandle();

    /**
     * 返回任务的名字，通常用于调试打印目的
     *
     * @see #getTaskInfo()
     */
    String getName();

    /**
     * 返回任务的执行信息。用来获取任务的从消息加入到任务执行完成的信息。
     */
    TaskInfo getTaskInfo();

    /**
     * 设置是Task的延迟执行时间
     *
     * @param delayTime
     */
    void setDelayRunTime(long delayTime);

    /**
     * 返回Task的延迟执行时间。如果返回0，则立即执行
     *
     * @return
     */
    long getDelayRunTime();

    /**
     * Filled by MessageLoop.runTask after each run: queueName, usedTime in wall-clock ms and
     * cpuTime in thread CPU nanoseconds. Other fields are not set there.
     */
    public class TaskInfo {
        public String queueName;
        public String name;
        public long cpuTime;
        public long usedTime;
        /**
         * task唯一标识。
         * 在一段时间内是唯一的
         */
        public long ident;
        public int taskType;
    }
}
