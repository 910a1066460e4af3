package com.pelmelix.common.module.threadpool;

import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.threadpool.CommonThreadPoolManager;

/**
 * FreeHandlerThread取得线程池观察者的入口
 */
public final class FreeHandlerThreadFactory {

	static FreeThread.IFreeThreadObserver sObserver;

	public static FreeThread.IFreeThreadObserver getFreeHandlerThreadObserver() {
		// 线程池建立时设置观察者
		ManagerCreatorC.getManager(CommonThreadPoolManager.class);
		return sObserver;
	}
}
