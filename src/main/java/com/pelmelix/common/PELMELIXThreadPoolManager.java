package com.pelmelix.common;

import android.os.HandlerThread;
import android.os.Process;

import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.threadpool.CommonThreadPoolManager;

/**
 * SDK内部用的线程池入口，交给CommonThreadPoolManager
 */
public final class PELMELIXThreadPoolManager {

	/** SDK内部任务的调用者标识 */
	private static final long SDK_IDENT = 0;

	private CommonThreadPoolManager pool() {
		return ManagerCreatorC.getManager(CommonThreadPoolManager.class);
	}

	public void addTask(Runnable task, String taskName) {
		pool().addTask(task, taskName, SDK_IDENT);
	}

	public void addUrgentTask(Runnable task, String taskName) {
		pool().addUrgentTask(task, taskName, SDK_IDENT);
	}

	public HandlerThread newFreeHandlerThread(String threadName) {
		return pool().newFreeHandlerThread(threadName, Process.THREAD_PRIORITY_DEFAULT, SDK_IDENT);
	}
}
