package pelmelix.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import pelmelix.common.PELMELIXContext;

public final class WifiUtil {

	/**
	 * 当前wifi信号分为levels级后的级别
	 */
	public static int calculateSignalLevel(int levels) {
		WifiManager wm = (WifiManager) PELMELIXContext.getApplicaionContext().getSystemService(Context.WIFI_SERVICE);
		return WifiManager.calculateSignalLevel(wm.getConnectionInfo().getRssi(), levels);
	}
}
