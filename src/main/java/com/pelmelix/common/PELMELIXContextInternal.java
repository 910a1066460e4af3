package com.pelmelix.common;

import pelmelix.common.module.sdknetpool.sharknetwork.SharkQueue;

/**
 * SDK内部使用的上下文入口
 */
public class PELMELIXContextInternal {

	/** PELMELIXContext.init 建立 */
	public static SharkQueue sSharkQueue;

	public static SharkQueue getSharkQueue() {
		return sSharkQueue;
	}
}
