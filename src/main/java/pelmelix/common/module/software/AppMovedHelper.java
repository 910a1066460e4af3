package pelmelix.common.module.software;

import android.os.Environment;

final class AppMovedHelper {

	/** 外部存储是内部存储模拟的，没有可移到的SD卡 */
	static boolean isExternalStorageEmulated() {
		return Environment.isExternalStorageEmulated();
	}
}
