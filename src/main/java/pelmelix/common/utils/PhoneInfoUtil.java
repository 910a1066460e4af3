package pelmelix.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import pelmelix.common.TMServiceFactory;

public final class PhoneInfoUtil {

	public static String getIMEI(Context context) {
		return TMServiceFactory.getSystemInfoService().getIMEI(context);
	}

	/**
	 * SIM卡运营商：0 移动，1 联通，2 电信，-1 未知
	 */
	public static int getNetworkOperatorCode(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String op = tm == null ? null : tm.getSimOperator();
		if (op == null) {
			return -1;
		}
		if (op.equals("46000") || op.equals("46002") || op.equals("46007")) {
			return 0;
		}
		if (op.equals("46001") || op.equals("46006")) {
			return 1;
		}
		if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
			return 2;
		}
		return -1;
	}
}
