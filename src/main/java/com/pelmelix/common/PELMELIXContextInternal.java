package com.pelmelix.common;

import pelmelix.common.module.sdknetpool.sharknetwork.ISharkOutlet;
import pelmelix.common.module.sdknetpool.sharknetwork.SharkQueue;
import pelmelix.common.spi.IDualSimAdpter;

/**
 * SDK内部使用的上下文入口
 */
public class PELMELIXContextInternal {

	/** PELMELIXContext.init 建立 */
	public static SharkQueue sSharkQueue;

	public static SharkQueue getSharkQueue() {
		return sSharkQueue;
	}

	/** 接入方设置的双卡适配，没有时为null */
	public static IDualSimAdpter sDualSimAdapter;

	/** PELMELIXContext.init 传入的Shark持久化接口 */
	public static ISharkOutlet sSharkOutlet;

	private static final PELMELIXThreadPoolManager sThreadPoolManager = new PELMELIXThreadPoolManager();

	/**
	 * SDK上下文事件的观察者；事件1为需要重新注册电话状态监听
	 */
	public interface EventObserver {
		void handleSdkContextEvent(int event);
	}

	public static PELMELIXThreadPoolManager getThreadPoolManager() {
		return sThreadPoolManager;
	}
}
