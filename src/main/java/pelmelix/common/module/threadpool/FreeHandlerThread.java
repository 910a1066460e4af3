/*
 * A HandlerThread that carries a caller ident. It reports its start, and the beginning and end of
 * its run loop, to an observer fetched lazily from FreeHandlerThreadFactory. Each callback
 * receives this thread and a null task.
 */
package pelmelix.common.module.threadpool;

import android.os.HandlerThread;

import com.pelmelix.common.module.threadpool.FreeHandlerThreadFactory;
import com.pelmelix.common.module.threadpool.FreeThread;

public class FreeHandlerThread extends HandlerThread {

	private long mIdent;
	private FreeThread.IFreeThreadObserver mThreadObserver;

	public FreeHandlerThread(String name, int priority, long ident) {
		super(name, priority);
		mIdent = ident;
	}

	/* 启动前通知观察者 */
	@Override
	synchronized public void start() {
		// Notified before super.start(), so the observer sees the thread before its run can begin.
		getObserver().onThreadStart(this, null);
		super.start();
	}

	/* 运行前后通知观察者 */
	@Override
	public void run() {
		getObserver().beforeExecute(this, null);
		super.run();
		getObserver().afterExecute(this, null);
	}

	public long getIdent() {
		return mIdent;
	}
	
	/**
	 * Fetched on first use, then cached for later callbacks.
	 */
	private FreeThread.IFreeThreadObserver getObserver() {
		if (mThreadObserver == null)
			mThreadObserver = FreeHandlerThreadFactory
					.getFreeHandlerThreadObserver();
		return mThreadObserver;
	}
}
