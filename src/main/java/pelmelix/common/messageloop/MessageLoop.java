/*
 * Runs posted tasks one at a time on a single thread that starts lazily and is driven by an
 * IMessagePump. postTask and postDelayTask append to an urgent or incoming list under
 * mIncomingQueueLock, then wake the pump. On the loop thread, the pump calls doWork, doDelayWork
 * and doIdleWork. doWork swaps whole lists into mWorkQueue, runs tasks that are due now and parks
 * timed ones in mDelayWorkQueue, while low-priority tasks wait in mIdleQueue. Posting also
 * restarts a stopped pump and interrupts the thread if its current task has run past the timeout.
 */
package pelmelix.common.messageloop;

import android.os.Debug;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;

import pelmelix.common.utils.Log;

/**
 * 消息循环类
 *
 */
public class MessageLoop implements IMessageLoop {
    public static final String TAG = "MessageLoop";
    public static final boolean WITH_LOG = false;
    private static final String TAG_PERFORMANCE = "messageLoop_performance";
    /**
     * Volatile because posting threads read it to dump the stack of, interrupt or compare the loop
     * thread.
     */
    private volatile Thread mLooperThread;
    private boolean mStarted;
    private String mThreadName;
    private IMessagePump mPump;
    /**
     * Start time of the task now running, or 0 between tasks. Posting threads read it to detect a
     * task that has run past mTimeOut.
     */
    private volatile long mLastRunTime;
    /**
     * Default 60000 ms; setLooperTimeOut ignores values of zero or below.
     */
    private int mTimeOut = 60000;
    private TaskHandler mTaskHandler;
    private ILooperObserver mLooperObserver;

    /**
     * High-priority tasks. reloadWorkQueue moves this list before the incoming one, under
     * mIncomingQueueLock.
     */
    private LinkedList<ITask> mUrgentQueue = new LinkedList<ITask>();


    private LinkedList<ITask> mIncomingQueue = new LinkedList<ITask>();
    /**
     * The pump's calls use this list without the lock; reloadWorkQueue swaps it with the urgent or
     * incoming list.
     */
    private LinkedList<ITask> mWorkQueue = new LinkedList<ITask>();
    /**
     * Kept in ascending order of absolute run time by addToDelayWorkQueue.
     */
    private LinkedList<ITask> mDelayWorkQueue = new LinkedList<ITask>();
    private LinkedList<ITask> mIdleQueue = new LinkedList<ITask>();
    private final Object mIncomingQueueLock = new Object();

    public void setTaskHandler(TaskHandler taskHandler) {
        mTaskHandler = taskHandler;
    }

    public TaskHandler getTaskHandler() {
        return mTaskHandler;
    }

    public void setLooperTimeOut(int timeOut) {
        if (timeOut > 0) {
            mTimeOut = timeOut;
        }
    }

    public void setLooperObserver(ILooperObserver looperObserver) {
        mLooperObserver = looperObserver;
    }

    /**
     * 构造函数
     *
     * @param name 消息循环名称
     * @param pump 消息泵 see{@link MessagePump}
     */
    public MessageLoop(String name, IMessagePump pump) {
        mThreadName = name;

        if (mThreadName == null) {
            mThreadName = "unknown_message_loop";
        }

        mPump = pump;
    }

    /**
     * 返回当前消息循环的名字
     *
     * @return 名字，未指定时为"unknown_message_loop"
     */
    public String getName() {
        return mThreadName;
    }

    /**
     * 执行任务
     */
    boolean doWork() {
        boolean didThrottledWork = false;

        // Repeats until both producer lists are empty, so tasks posted while a batch runs are
        // handled in the same call. Returns true if any batch was loaded.
        for (; ; ) {
            reloadWorkQueue();

            if (mWorkQueue.isEmpty()) {
                break;
            }

            didThrottledWork = true;
            for (; ; ) {
                ITask task = mWorkQueue.poll();
                if (task == null) {
                    break;
                }
                // The positive value is the absolute run time from postDelayTask. The task is
                // parked in the sorted delay list, and the pump's wake-up time is set to it.
                if (task.getDelayRunTime() > 0) {
                    addToDelayWorkQueue(task);
                    mPump.scheduleDelayWork(task.getDelayRunTime());
                } else {
                    runPendingTask(task);
                }
            }
        }

        return didThrottledWork;
    }

    /**
     * 执行延迟任务
     */
    boolean doDelayWork(AtomicLong delayedWorkTimeRef) {
        boolean didDelayedWork = false;

        // Only the head of mDelayWorkQueue is checked, in run-time order, and at most one due
        // task runs per call. An empty queue sets the wake-up time to 0, so the pump then blocks
        // until the next post.
        if (mDelayWorkQueue.isEmpty()) {
            delayedWorkTimeRef.set(0);
        } else {
            ITask pendingTask = mDelayWorkQueue.peek();
            long nowTime = System.currentTimeMillis();
            if (pendingTask != null) {
                // The head is not yet due. For example, run time 5000 with now at 4200 makes the
                // pump wait up to 800 ms.
                if (pendingTask.getDelayRunTime() > nowTime) {
                    delayedWorkTimeRef.set(pendingTask.getDelayRunTime());
                } else {
                    mDelayWorkQueue.poll();
                    // After taking the due head, the wake-up time moves to the new head. For
                    // example, heads 1000 and 1500 with now at 1200 run the first task and set
                    // 1500. If the list is now empty, the old value is kept.
                    if (!mDelayWorkQueue.isEmpty()) {
                        delayedWorkTimeRef.set(mDelayWorkQueue.peek()
                                .getDelayRunTime());
                    }

                    didDelayedWork = true;
                    runPendingTask(pendingTask);
                }
            } else {
                didDelayedWork = true;
            }
        }

        return didDelayedWork;
    }

    /**
     * 执行空闲任务
     */
    boolean doIdleWork() {
        boolean didIdleWork = false;
        // Runs at most one idle task per call. It goes through runTask, not runPendingTask, so its
        // low priority does not send it back here.
        ITask idle = mIdleQueue.poll();
        if (idle == null) {
            didIdleWork = false;
        } else {
            runTask(idle);
            didIdleWork = true;
        }
        return didIdleWork;
    }

    @Override
    public void run() {
        // Double-checked start on the class-wide lock: the first caller creates and starts the
        // thread. The thread clears mStarted when the pump's run returns, so a later post can
        // start a new one.
        if (!mStarted) {
            synchronized (MessageLoop.class) {
                if (!mStarted) {
                    mLooperThread = new Thread(mThreadName) {

                        @Override
                        public void run() {
                            if (mPump != null) {
                                mPump.run(MessageLoop.this);
                            }

                            mStarted = false;
                        }
                    };

                    mLooperThread.start();
                    mStarted = true;
                }
            }
        }
    }

    @Override
    public void quit() {
        if (mPump != null) {
            mPump.quit();
        }
    }

    @Override
    public int postTask(ITask task) {
        return task == null ? -1 : addToInComingQueue(task);
    }

    @Override
    public int postDelayTask(ITask task, long delayed) {
        if (task == null) {
            return -1;
        }

        // For example, a delay of 500 at now 10000 sets run time 10500. A delay of zero or below
        // leaves the task's current run time as it is.
        if (delayed > 0) {
            long delayRunTime = System.currentTimeMillis() + delayed;
            task.setDelayRunTime(delayRunTime);
        }

        return addToInComingQueue(task);
    }

    /**
     * The pump calls this after an idle pass to catch tasks posted just before it blocks. Only the
     * two producer lists are checked.
     */
    boolean hasTask() {
        boolean b = false;
        synchronized (mIncomingQueueLock) {
            b = mIncomingQueue.isEmpty() && mUrgentQueue.isEmpty();
        }
        return !b;
    }

    /**
     * Returns the handle from mTaskHandler, or -1 when no handler is set.
     */
    private int addToInComingQueue(ITask task) {
        int handle = -1;
        synchronized (mIncomingQueueLock) {
            if (task.getPriority() == ITask.PRORITY_HIGHT) {
                mUrgentQueue.add(task);
            } else {
                mIncomingQueue.add(task);
            }

            if (mTaskHandler != null) {
                handle = mTaskHandler.addTask(task);
            }
        }

        // Snapshot of the volatile start time, so both tests below see one value. For example,
        // with the default timeout, a task started at 1000 is reported by any post after 61000.
        long lastRunTime = mLastRunTime;
        if (!mStarted) {
            run();
        } else if (lastRunTime > 0) {
            long nowTime = System.currentTimeMillis();
            // 当前任务执行超时：打印循环线程的调用栈并中断它
            if (nowTime > lastRunTime && nowTime - lastRunTime > mTimeOut) {
                StackTraceElement[] elements = mLooperThread.getStackTrace();
                StringBuilder sb = new StringBuilder();
                if (elements != null) {
                    for (StackTraceElement ele : elements) {
                        sb.append(ele.toString()).append("\n");
                    }
                }
                Log.e(TAG, "eventloop timeout" + sb.toString());
                mLooperThread.interrupt();
            }
        }

        // 消息泵已停止时重新启动消息循环
        Thread stoppedThread = mLooperThread;
        if (mPump.isStop()) {
            synchronized (MessageLoop.class) {
                // Only a poster that still sees the same thread restarts it, so several posts
                // after a stop start just one new thread.
                if (stoppedThread == mLooperThread) {
                    mStarted = false;
                    run();
                }
            }
        }

        // Released after queuing, so a pump that is blocked on its semaphore, or about to block,
        // wakes up for this task.
        mPump.scheduleWork();

        return handle;
    }

    private boolean runPendingTask(ITask task) {
        boolean didRunTask = false;

        // Cancelled tasks are dropped and low-priority tasks move to the idle list. Returns true
        // only when the task actually ran.
        if (task.isCancel()) {
            Log.d(TAG, "runPendingTask|Task Cancel|name=" + task.getName());
        } else if (task.getPriority() == ITask.PRORITY_LOW) {
            Log.i(TAG,
                    "runPendingTask|addToIdleTask|name=" + task.getName());
            mIdleQueue.add(task);
        } else {
            runTask(task);
            didRunTask = true;
        }

        return didRunTask;
    }

    private boolean runTask(ITask task) {
        boolean ret = false;
        if (task.isCancel()) {
            Log.d(TAG, mThreadName + "|runTask|Task Cancel|name=" + task.getName());
        } else {
            // Setting this before run and back to 0 afterwards lets posting threads measure how
            // long the current task has been running.
            mLastRunTime = System.currentTimeMillis();
            long thrreadCpuTimeBegin = Debug.threadCpuTimeNanos();
            // The running flag brackets run so that cancel() fails meanwhile. If run throws, the
            // exception leaves runTask before the flag is cleared.
            task.setIsRunning(true);
            task.run();
            // Removing the task after it runs means its handle can no longer reach it through
            // TaskHandler.cancel.
            if (mTaskHandler != null) {
                mTaskHandler.remove(task);
            }
            task.setIsRunning(false);
            long cost = System.currentTimeMillis() - mLastRunTime;
            long threadCpuTimeEnd = Debug.threadCpuTimeNanos();
            long cpuTime = threadCpuTimeEnd - thrreadCpuTimeBegin;

            mLastRunTime = 0;
            // Tasks taking over 3000 ms of wall time are logged at debug level, others at info.
            // cpuTime is thread CPU time in nanoseconds, usedTime is in ms.
            if (cost > 3000) {
                Log.d(TAG_PERFORMANCE, mThreadName +
                        "runTask|taskName=" + task.getName() + "cost=" + cost);
            } else {
                Log.i(TAG_PERFORMANCE, mThreadName +
                        "runTask|taskName=" + task.getName() + "cost=" + cost);
            }
            ITask.TaskInfo taskInfo = task.getTaskInfo();
            if (taskInfo != null) {
                taskInfo.queueName = mThreadName;
                taskInfo.usedTime = cost;
                taskInfo.cpuTime = cpuTime;
                if (mLooperObserver != null) {
                    mLooperObserver.afterTaskExecute(taskInfo);
                }
            }
            ret = true;
        }
        return ret;
    }

    /**
     * Swaps lists instead of copying. The empty mWorkQueue becomes the new urgent or incoming list
     * and the full one becomes mWorkQueue, so posters touch only lists guarded by the lock. Urgent
     * is preferred, and one list moves per call.
     */
    private void reloadWorkQueue() {
        if (mWorkQueue.isEmpty()) {
            synchronized (mIncomingQueueLock) {
                LinkedList<ITask> tmp = null;
                if (!mUrgentQueue.isEmpty()) {
                    tmp = mUrgentQueue;
                    mUrgentQueue = mWorkQueue;
                } else if (!mIncomingQueue.isEmpty()) {
                    tmp = mIncomingQueue;
                    mIncomingQueue = mWorkQueue;
                } else {
                    return;
                }

                mWorkQueue = tmp;
            }
        }
    }

    private void addToDelayWorkQueue(ITask task) {
        int index = 0;
        // A linear scan to the first entry with a later run time. Equal times go after existing
        // ones, so they keep posting order. For example, [100,200,200,300] plus 200 inserts at
        // index 3.
        while (index < mDelayWorkQueue.size()
                && mDelayWorkQueue.get(index).getDelayRunTime() <= task.getDelayRunTime()) {
            index++;
        }
        mDelayWorkQueue.add(index, task);
    }

    /**
     * 打印详细信息
     */
    public void printDetails() {
        Log.i("WorkQueue", getName() + " --  Work: " + mWorkQueue.size() + " Urgent: "
                + mUrgentQueue.size() + " Incoming: "
                + mIncomingQueue.size() +
                " Delay: " + mDelayWorkQueue.size());
    }

    @Override
    public int getTaskCount() {
        // Counts four lists, leaving out mIdleQueue, without taking the lock, and logs the
        // breakdown as a side effect.
        int count = mUrgentQueue.size() + mIncomingQueue.size()
                + mDelayWorkQueue.size() + mWorkQueue.size();
        printDetails();
        return count;
    }

    /**
     * 消息循环观察者
     */
    public static interface ILooperObserver {
        /**
         * 任务执行之后的回调
         *
         * @param taskInfo 任务信息
         */
        public void afterTaskExecute(ITask.TaskInfo taskInfo);
    }
}
