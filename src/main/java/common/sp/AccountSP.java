package common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import common.config.AccountInfo;

import pelmelix.common.PELMELIXContext;

/**
 * 账号信息的存储
 */
public class AccountSP {

	private static SharedPreferences prefs() {
		return PELMELIXContext.getApplicaionContext().getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	/**
	 * 从未保存过时返回各字段为默认值的对象
	 */
	public static AccountInfo getAccountInfo() {
		SharedPreferences sp = prefs();
		AccountInfo info = new AccountInfo();
		info.userId = sp.getInt("userId", 0);
		info.corpId = sp.getInt("corpId", 0);
		info.token = sp.getString("token", "");
		info.deviceId = sp.getString("deviceId", "");
		info.loginType = sp.getInt("loginType", 0);
		info.loggedIn = sp.getBoolean("loggedIn", false);
		info.mobile = sp.getString("mobile", "");
		info.xgToken = sp.getString("xgToken", "");
		info.userName = sp.getString("userName", "");
		info.portrait = sp.getString("portrait", "");
		info.thirdPartyId = sp.getString("thirdPartyId", "");
		info.wxNumber = sp.getString("wxNumber", "");
		return info;
	}

	public static void saveAccountInfo(AccountInfo info) {
		prefs().edit()
				.putInt("userId", info.userId)
				.putInt("corpId", info.corpId)
				.putString("token", info.token)
				.putString("deviceId", info.deviceId)
				.putInt("loginType", info.loginType)
				.putBoolean("loggedIn", info.loggedIn)
				.putString("mobile", info.mobile)
				.putString("xgToken", info.xgToken)
				.putString("userName", info.userName)
				.putString("portrait", info.portrait)
				.putString("thirdPartyId", info.thirdPartyId)
				.putString("wxNumber", info.wxNumber)
				.commit();
	}

	public static void saveWxInfo(String unionid, String openid, String nickname, String portraitUrl) {
		prefs().edit()
				.putString("thirdPartyId", unionid)
				.putString("wxNumber", openid)
				.putString("userName", nickname)
				.putString("portrait", portraitUrl)
				.commit();
	}

	public static void saveXgToken(String token) {
		prefs().edit().putString("xgToken", token).commit();
	}

	public static boolean isBound() {
		return prefs().getBoolean("loggedIn", false);
	}

	/**
	 * 上次登录时保存的设备id
	 */
	public static String getPrefsMode() {
		return prefs().getString("deviceId", "");
	}
}
