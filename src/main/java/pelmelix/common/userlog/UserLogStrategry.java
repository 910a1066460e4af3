package pelmelix.common.userlog;

import android.os.Process;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 每小时、每进程一个日志文件：userlog_yyyy-MM-dd-HH.pid
 */
class UserLogStrategry extends BaseUserLogStrategry {

	/** 存储剩余空间低于此值时不再写日志 */
	private static final long MIN_FREE_BYTES = 1024 * 1024;

	@Override
	public boolean isNewLogFile() {
		return !new File(UserLog.path + currentName()).exists();
	}

	/**
	 * @return 当前文件名，存储不可用或空间不足时为null
	 */
	@Override
	public String getLogFileName() {
		File dir = new File(UserLog.path);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return null;
		}
		if (dir.getUsableSpace() < MIN_FREE_BYTES) {
			return null;
		}
		return currentName();
	}

	private static String currentName() {
		return "userlog_" + new SimpleDateFormat(UserLog.TimeFormat).format(new Date()) + "." + Process.myPid();
	}
}
