/*
 * Lets a caller post a task to a message loop and block until it finishes, then read the result
 * with getData. run stores doTask's result and releases a zero-permit semaphore in a finally
 * block, so the permit comes even if doTask throws. The send methods post the task and then
 * acquire that permit. cancel also releases it, which frees a waiter when the task will never run;
 * getData then stays null.
 */
package pelmelix.common.messageloop;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import pelmelix.common.utils.Log;

/**
 * 同步任务接口，自动等待队列中的任务执行完毕<br/>
 * 等待被中断时的返回数据见{@link #getErrorData()}方法
 *
 */
public abstract class SyncTask<T> extends AsyncTask {
    private final Semaphore mLock = new Semaphore(0);
    private T mData;

    /**
     * 获取任务执行返回的数据
     *
     * @return 任务执行返回的数据
     */
    public final T getData() {
        return mData;
    }

    /**
     * 执行任务
     * <br/>
     */
    public final void run() {
        try {
            mData = doTask();
        } finally {
            mLock.release();
        }
    }

    @Override
    public boolean cancel() {
        // The permit is released whether or not super.cancel accepted the cancel.
        boolean result = super.cancel();
        mLock.release();
        return result;
    }

    /**
     * 发送任务到指定队列，接受无限等待
     * <br/>
     *
     * @param messageLoop 消息循环队列
     */
    public final void sendToTarget(IMessageLoop messageLoop) {
        sendToTarget(messageLoop, 0);
    }

    /**
     * 发送任务到指定队列，并指定超时时间
     * <br/>
     *
     * @param messageLoop 消息循环队列
     * @param timeout     超时时间，超时后仍继续等待直到任务完成
     */
    public final void sendToTarget(IMessageLoop messageLoop, long timeout) {
        messageLoop.postTask(this);

        try {
            // A positive timeout only splits the wait. Once it expires the caller keeps waiting
            // with no limit, so the result matches timeout 0.
            if (timeout > 0) {
                boolean result = mLock.tryAcquire(timeout, TimeUnit.MILLISECONDS);
                if (!result) {
                    mLock.acquire();
                }
            } else {
                mLock.acquire();
            }
        } catch (InterruptedException e) {
            mData = getErrorData();
            Log.e("synctask", e);
        }
    }

    /**
     * 发送一个延迟执行的同步任务到指定队列并指定延迟执行时间,接收无限等待
     * <br/>
     *
     * @param messageLoop 执行任务的消息循环
     * @param delay       任务延迟执行时间,单位ms
     */
    public final void delaySendToTarget(IMessageLoop messageLoop, long delay) {
        delaySendToTarget(messageLoop, delay, 0);
    }

    /**
     * 发送一个延迟执行的同步任务到指定队列并指定延迟执行时间和超时时间
     * <br/>
     *
     * @param messageLoop 执行任务的消息循环
     * @param delay       任务延迟执行时间,单位ms
     * @param timeout     超时时间，超时后仍继续等待直到任务完成
     */
    public final void delaySendToTarget(IMessageLoop messageLoop, long delay, long timeout) {
        // postDelayTask turns the relative delay into an absolute run time. A delay of zero or
        // below queues the task to run at once.
        messageLoop.postDelayTask(this, delay);

        try {
            if (timeout > 0) {
                boolean result = mLock.tryAcquire(timeout, TimeUnit.MILLISECONDS);
                if (!result) {
                    mLock.acquire();
                }
            } else {
                mLock.acquire();
            }
        } catch (InterruptedException e) {
            mData = getErrorData();
            Log.e("synctask", e);
        }
    }

    /**
     * 执行任务，必须返回数据的对象
     *
     * @return 任务执行返回的数据
     */
    public abstract T doTask();

    /**
     * 等待任务完成被中断时调用
     *
     * @return 预设的出错时返回的数据
     */
    public abstract T getErrorData();
}
