/*
 * Drives a MessageLoop on its thread. Each pass runs queued work, then due delayed work. If
 * neither ran, it tries one idle task and rechecks the producer lists before sleeping. Sleep is a
 * wait on a semaphore that scheduleWork releases, bounded by the absolute wake-up time in
 * mDelayWorkTimeRef, which the loop updates.
 */
package pelmelix.common.messageloop;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息泵（在消息循环内部使用）
 */
public class MessagePump implements IMessagePump {

    private Semaphore mSemaphore = new Semaphore(0);
    private AtomicLong mDelayWorkTimeRef = new AtomicLong();
    private boolean mStop;

    @Override
    public void scheduleWork() {
        mSemaphore.release();
    }

    @Override
    public void scheduleDelayWork(long delayTime) {
        mDelayWorkTimeRef.set(delayTime);
    }

    @Override
    public void quit() {
        mStop = true;
        scheduleWork();
    }

    @Override
    public boolean isStop() {
        return mStop;
    }

    @Override
    public void run(MessageLoop messageLoop) {
        mStop = false;
        for (; ; ) {
            boolean more_work_is_plausible = messageLoop.doWork();

            if (mStop) {
                break;
            }

            more_work_is_plausible |= messageLoop.doDelayWork(mDelayWorkTimeRef);
            if (mStop) {
                break;
            }

            if (more_work_is_plausible) {
                continue;
            }

            // 再检查一次队列，避免漏掉信号量
            more_work_is_plausible = messageLoop.doIdleWork() || messageLoop.hasTask();

            if (more_work_is_plausible) {
                continue;
            }

            long nowTime = System.currentTimeMillis();
            // For example, wake-up at 5000 with now at 4200 waits up to 800 ms. A stored 0 or a
            // past time waits for a release with no limit.
            long delayTime = mDelayWorkTimeRef.get() - nowTime;
            try {
                if (delayTime > 0) {
                    mSemaphore.tryAcquire(delayTime, TimeUnit.MILLISECONDS);
                } else {
                    mSemaphore.acquire();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        mStop = true;
    }

}
