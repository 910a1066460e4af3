package com.pelmelix.common.module.threadpool;

/**
 * 线程池之外单独运行的线程，启动和执行前后通知观察者
 */
public class FreeThread extends Thread {

	public interface IFreeThreadObserver {
		void onThreadStart(Thread thread, Runnable task);

		void beforeExecute(Thread thread, Runnable task);

		void afterExecute(Thread thread, Runnable task);
	}

	private final Runnable mTask;
	private final long mIdent;
	private final IFreeThreadObserver mObserver;

	public FreeThread(Runnable task, String name, long ident, IFreeThreadObserver observer) {
		super(name);
		mTask = task;
		mIdent = ident;
		mObserver = observer;
	}

	public long getIdent() {
		return mIdent;
	}

	@Override
	public synchronized void start() {
		mObserver.onThreadStart(this, mTask);
		super.start();
	}

	@Override
	public void run() {
		mObserver.beforeExecute(this, mTask);
		try {
			mTask.run();
		} finally {
			mObserver.afterExecute(this, mTask);
		}
	}
}
