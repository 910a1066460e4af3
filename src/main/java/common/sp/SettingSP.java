package common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import pelmelix.common.PELMELIXContext;

/**
 * 网络组件状态（GUID、会话）和界面提示状态的存储
 */
public class SettingSP {

	private static SharedPreferences prefs() {
		return PELMELIXContext.getApplicaionContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public static String getGuid() {
		return prefs().getString("guid", "");
	}

	public static void setGuid(String guid) {
		prefs().edit().putString("guid", guid).commit();
	}

	public static String getEncodeKey() {
		return prefs().getString("encodeKey", "");
	}

	public static void setEncodeKey(String key) {
		prefs().edit().putString("encodeKey", key).commit();
	}

	public static String getSessionId() {
		return prefs().getString("sessionId", "");
	}

	public static void setSessionId(String sessionId) {
		prefs().edit().putString("sessionId", sessionId).commit();
	}

	public static int getOperaLatestMsgId() {
		return prefs().getInt("operaMsgId", 0);
	}

	public static void setOperaMessage(int msgId, String url, boolean hot) {
		prefs().edit().putInt("operaMsgId", msgId).putString("operaUrl", url).putBoolean("operaHot", hot).commit();
	}

	public static void setOperaHot(boolean hot) {
		prefs().edit().putBoolean("operaHot", hot).commit();
	}

	public static void setAppGuideShowed(boolean showed) {
		prefs().edit().putBoolean("appGuideShowed", showed).commit();
	}

	public static void setIntroductionShowed(boolean showed) {
		prefs().edit().putBoolean("introductionShowed", showed).commit();
	}

	public static void setCommentWarnShowed(boolean showed) {
		prefs().edit().putBoolean("commentWarnShowed", showed).commit();
	}

	public static String getOperaUrl() {
		return prefs().getString("operaUrl", "");
	}

	public static boolean isOperaHot() {
		return prefs().getBoolean("operaHot", false);
	}

	public static boolean isAppGuideShowed() {
		return prefs().getBoolean("appGuideShowed", false);
	}

	public static boolean isIntroductionShowed() {
		return prefs().getBoolean("introductionShowed", false);
	}

	public static boolean isCommentWarnShowed() {
		return prefs().getBoolean("commentWarnShowed", false);
	}
}
