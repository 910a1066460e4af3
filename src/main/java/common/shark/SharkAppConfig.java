/*
 * Fills the caller's map with the identity, version, channel and environment values that the Shark
 * network component reads, and returns that same map.
 */
package common.shark;

import common.config.AppConfig;
import common.sp.AppSP;

import java.util.HashMap;
import java.util.Map;

import pelmelix.common.ITMSApplicaionConfig;
import pelmelix.common.PELMELIXContext;
import pelmelix.common.utils.Log;

/**
 * 提供Shark网络组件所需要用到的配置数据的实现
 */
public class SharkAppConfig implements ITMSApplicaionConfig {
	// 存放Shark网络组件所需要用到的配置数据
	@Override
	public HashMap config(Map paramMap) {
		paramMap.put("lc", PELMELIXContext.getStrFromEnvMap("lc"));
		paramMap.put("product", String.valueOf(47));
		paramMap.put("sub_platform", String.valueOf(201));
		paramMap.put("build", "102");
		paramMap.put("softversion", AppConfig.versionName);

		paramMap.put("channel", "101006");

		Log.i("TAG", "productId: " + (String) paramMap.get("product"));
		// String.valueOf turns the test-environment flag into the text "true" or "false".
		paramMap.put("is_t", String.valueOf(AppSP.isTestEnvironment()));
		// The cast is unchecked, so a Map that is not a HashMap throws ClassCastException here.
		return (HashMap) paramMap;
	}
}
