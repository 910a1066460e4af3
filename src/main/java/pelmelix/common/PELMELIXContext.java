package pelmelix.common;

import android.app.Application;
import android.content.Context;

import com.pelmelix.common.PELMELIXContextInternal;

import java.util.HashMap;

import pelmelix.common.module.sdknetpool.sharknetwork.ISharkOutlet;
import pelmelix.common.module.sdknetpool.sharknetwork.SharkQueue;

/**
 * SDK入口：保存应用上下文、进程类型和环境配置，并建立Shark网络队列
 */
public class PELMELIXContext {

	private static Context sContext;

	private static int sProcessType;

	private static HashMap sEnvMap = new HashMap();

	/**
	 * @param app 应用
	 * @param reserved 未使用
	 * @param processType 进程类型
	 * @param config 环境配置
	 * @param outlet Shark网络组件的持久化接口
	 */
	public static synchronized void init(Application app, Object reserved, int processType, ITMSApplicaionConfig config,
			ISharkOutlet outlet) {
		sContext = app.getApplicationContext();
		sProcessType = processType;
		sEnvMap = config.config(new HashMap());
		outlet.init();
		PELMELIXContextInternal.sSharkOutlet = outlet;
		PELMELIXContextInternal.sSharkQueue = new SharkQueue(outlet);
	}

	public static Context getApplicaionContext() {
		return sContext;
	}

	public static int processType() {
		return sProcessType;
	}

	public static String getStrFromEnvMap(String key) {
		return (String) sEnvMap.get(key);
	}

	/**
	 * 值不存在或不是数字时返回0
	 */
	public static int getIntFromEnvMap(String key) {
		try {
			return Integer.parseInt(getStrFromEnvMap(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
