package common.shark.net;

import com.qq.taf.jce.JceStruct;

import pelmelix.common.utils.Log;
import smd.sharkauto.MESecure.ReturnValue;

public class SharkHelper {

	private static final String TAG = "SharkHelper";

	public static final String NETWORK_ERROR = "网络或服务器异常，请稍候重试";

	public static final String SERVER_ERROR = "服务器异常，请稍候重试";

	public static void handleNetworkError(int errorCode) {
		Log.w(TAG, "network error: " + errorCode);
	}

	/**
	 * 从应答结构的 retVal 字段取出错误提示；ret 为 0 时返回null
	 */
	public static String extractErrorMessage(JceStruct response) {
		ReturnValue rv = null;
		try {
			rv = (ReturnValue) response.getClass().getField("retVal").get(response);
		} catch (NoSuchFieldException e) {
			Log.e(TAG, response.getClass().getSimpleName() + " has no retVal");
		} catch (IllegalAccessException e) {
			Log.e(TAG, e);
		}
		return RespondUtil.fromReturnValue(0, rv).message;
	}
}
