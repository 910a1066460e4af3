package pelmelix.common.utils;

import QQPIM.ConnectType;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import pelmelix.common.PELMELIXContext;

public final class NetworkUtil {

	public static ConnectivityManager getConnectivityManager(Context context) {
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * 当前网络：无网络、wifi，其它都算移动网络
	 */
	public static ConnectType getNetworkType() {
		NetworkInfo info = activeNetwork();
		if (info == null || !info.isConnected()) {
			return ConnectType.CT_NONE;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? ConnectType.CT_WIFI : ConnectType.CT_GPRS;
	}

	/**
	 * 当前网络名（接入点或wifi名），无网络时为空串
	 */
	public static String getNetworkName() {
		NetworkInfo info = activeNetwork();
		if (info == null) {
			return "";
		}
		String name = info.getExtraInfo();
		return name != null ? name : info.getTypeName();
	}

	private static NetworkInfo activeNetwork() {
		return getConnectivityManager(PELMELIXContext.getApplicaionContext()).getActiveNetworkInfo();
	}
}
