package pelmelix.common.utils;

import android.os.Build;

public final class SDKUtil {

	public static int getSDKVersion() {
		return Build.VERSION.SDK_INT;
	}
}
