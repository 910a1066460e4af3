package common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import pelmelix.common.PELMELIXContext;

/**
 * 应用设置：服务器环境 0 正式、1 开发、2 测试
 */
public class AppSP {

	private static SharedPreferences prefs() {
		return PELMELIXContext.getApplicaionContext().getSharedPreferences("app", Context.MODE_PRIVATE);
	}

	public static int getPrefsMode() {
		return prefs().getInt("environment", 0);
	}

	public static void setEnvironment(int environment) {
		prefs().edit().putInt("environment", environment).commit();
	}

	/**
	 * 非正式环境
	 */
	public static boolean isTestEnvironment() {
		return getPrefsMode() != 0;
	}
}
