/*
 * Filters, formats and writes user log records, and can also echo them to logcat. Each level
 * method returns early when the cloud-configured level is above its own, and joins the data with
 * "|". If the tag is open in UserLogCloudCmd, it passes the text to logFile, which asks the
 * strategy for the target file name. When the strategy reports a new file, logFile first writes a
 * header under a lock, then the record. The header is a plain version marker followed by encrypted
 * app, device and environment info, each part cached after it is first built.
 */
package pelmelix.common.userlog;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.TMServiceFactory;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.internal.utils.FileUtil;
import pelmelix.common.module.software.AppEntity;
import pelmelix.common.module.wupsession.WupSessionManager;
import pelmelix.common.utils.Log;
import pelmelix.common.utils.StringUtil;

/**
 * 实现日志系统的存取日志、管理日志、识别日志的功能。
 *
 */
class RealLog extends AbsLog {

	/**
	 * Header parts are cached after their first build; versionCode stays null and is retried while
	 * app info is unavailable.
	 */
	private String versionCode = null;
	private String phoneInfo = null;
	private String otherInfo = null;
	/**
	 * Serialises the header write together with the first record of a new file.
	 */
	private Object lock = new Object();

	public RealLog() {
		// Replaces the base strategy set by the AbsLog constructor, which runs first.
		strategry = new UserLogStrategry();
	}

	/**
	 * 删除日志相关文件
	 */
	public void deleteExtraFileTask() {

		strategry.deleteExtraFileTask();

	}

	/**
	 * 规定详细的记录异常信息
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void v(int tag, Object... datas) {

		// A level ordinal below the configured threshold drops the record before any formatting.
		if (UserLogCloudCmd.getLoglevel() > Level.LEVEL_VERBOSE.ordinal())
			return;

		StringBuilder sb = new StringBuilder();

		// datas needs at least one element, else datas[0] throws. Every element but the last must
		// be non-null because toString is called on it; a null last element is appended as "null".
		// E.g. ("a", 3) gives "a|3".
		int i = 0;
		for (; i < datas.length - 1; i++) {
			sb.append(datas[i].toString());
			sb.append("|");
		}
		sb.append(datas[i]);

		// The logcat echo below does not depend on this check, so a closed tag can still reach
		// logcat.
		if (isTagOpen(tag)) {

			logFile(Level.LEVEL_VERBOSE, tag, sb.toString());
		}

		if (UserLogCloudCmd.getIslogcat()) {
			Log.v("" + tag, sb.toString());
		}

	}

	/**
	 * 规定详细的记录关键信息
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void i(int tag, Object... datas) {

		if (UserLogCloudCmd.getLoglevel() > Level.LEVEL_INFO.ordinal())
			return;

		StringBuilder sb = new StringBuilder();

		int i = 0;
		for (; i < datas.length - 1; i++) {
			sb.append(datas[i].toString());
			sb.append("|");
		}
		sb.append(datas[i]);

		if (isTagOpen(tag)) {

			logFile(Level.LEVEL_INFO, tag, sb.toString());
		}

		if (UserLogCloudCmd.getIslogcat()) {
			Log.i("" + tag, sb.toString());
		}

	}

	/**
	 * 记录错误异常的日志
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void e(int tag, Object... datas) {

		if (UserLogCloudCmd.getLoglevel() > Level.LEVEL_ERROR.ordinal())
			return;

		StringBuilder sb = new StringBuilder();

		int i = 0;
		for (; i < datas.length - 1; i++) {
			sb.append(datas[i].toString());
			sb.append("|");
		}
		sb.append(datas[i]);

		if (isTagOpen(tag)) {

			logFile(Level.LEVEL_ERROR, tag, sb.toString());
		}

		if (UserLogCloudCmd.getIslogcat()) {
			Log.e("" + tag, sb.toString());
		}

	}

	/**
	 * 用于调试阶段的日志
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void d(int tag, Object... datas) {

		if (UserLogCloudCmd.getLoglevel() > Level.LEVEL_DEBUG.ordinal())
			return;

		StringBuilder sb = new StringBuilder();

		int i = 0;
		for (; i < datas.length - 1; i++) {
			sb.append(datas[i].toString());
			sb.append("|");
		}
		sb.append(datas[i]);

		if (isTagOpen(tag)) {

			logFile(Level.LEVEL_DEBUG, tag, sb.toString());
		}

		if (UserLogCloudCmd.getIslogcat()) {
			Log.d("" + tag, sb.toString());
		}

	}

	/**
	 * 表明一个错误几乎不会发生
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void w(int tag, Object... datas) {

		if (UserLogCloudCmd.getLoglevel() > Level.LEVEL_WARN.ordinal())
			return;

		StringBuilder sb = new StringBuilder();

		int i = 0;
		for (; i < datas.length - 1; i++) {
			sb.append(datas[i].toString());
			sb.append("|");
		}
		sb.append(datas[i]);

		if (isTagOpen(tag)) {

			logFile(Level.LEVEL_WARN, tag, sb.toString());
		}

		// 是否需要打印到控制台
		if (UserLogCloudCmd.getIslogcat()) {
			Log.w("" + tag, sb.toString());
		}

	}

	/**
	 * 针对一类日志开放
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 */
	public void openTag(int tag) {

		UserLogCloudCmd.openTag(tag);
	}

	/**
	 * 关闭一类日志
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 */
	public void closeTag(int tag) {

		UserLogCloudCmd.closeTag(tag);

	}

	/**
	 * 判断一类日志是否开放
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @return
	 */
	public boolean isTagOpen(int tag) {

		return UserLogCloudCmd.isTagOpen(tag);

	}

	private void logFile(Level level, int tag, String content) {

		// Double-checked: the unlocked test keeps ordinary writes lock-free, and the second test
		// inside the lock stops two threads from both writing a header.
		if (strategry.isNewLogFile()) {
			synchronized (lock) {
				if (strategry.isNewLogFile()) {

					String fileName = strategry.getLogFileName();

					if (fileName != null) {
						writeFileHeader(fileName);
					}
				}

				// Written while still holding the lock, right after the header.
				String fileName = strategry.getLogFileName();

				if (fileName != null) {
					writeFileOneRecord(fileName, level, tag, content);
				} else {
					// A null file name is reported as lack of storage space, and the record is
					// dropped.
					Log.e("UserLog", "SD card available size is not enough!");
				}
			}
		} else {
			String fileName = strategry.getLogFileName();

			if (fileName != null) {
				writeFileOneRecord(fileName, level, tag, content);
			} else {
				Log.e("UserLog", "SD card available size is not enough!");
			}
		}

	}

	private void writeFileHeader(String fileName) {

		// UserLog.path is a plain string prefix, so it must end with a separator for the file to
		// be inside that directory.
		File file = new File(UserLog.path + fileName);

		// The non-append write truncates any existing file and puts the unencrypted marker first;
		// the encrypted header is appended after it.
		FileUtil.write2File(file, "1.0.0".getBytes(), false);

		StringBuilder content = new StringBuilder();

		content.append(getVersionCode());
		content.append(getPhoneInfo());
		content.append(getOtherInfo());

		FileUtil.write2FileWithEncrypt(appContext, file, content.toString().getBytes(), true);

	}

	private void writeFileOneRecord(String fileName, Level level, int tag, String content) {

		if (fileName == null)
			return;

		File file = new File(UserLog.path + fileName);

		StringBuilder sb = new StringBuilder();

		// The record line holds Unix seconds, level ordinal, tag and content separated by spaces.
		// E.g. the TEST tag (65537) with data "a|b" gives "<seconds> <ordinal> 65537 a|b".
		sb.append((int) (System.currentTimeMillis() / 1000));
		sb.append(" ");
		sb.append(level.ordinal());
		sb.append(" ");
		sb.append(tag);
		sb.append(" ");
		sb.append(content);
		sb.append("\n");

		try {
			// Failures are only logged, so a failed write loses the record without reaching the
			// caller.
			FileUtil.write2FileWithEncrypt(appContext, file, sb.toString().getBytes(), true);
		} catch (Exception e) {
			Log.e("UserLog", e);
		}

	}

	private String getVersionCode() {

		if (versionCode != null) {
			return versionCode;
		}

		Context c = AbsLog.appContext;
		String pn = c.getPackageName();
		// A null result leaves versionCode null, and the header's StringBuilder then writes it as
		// "null".
		AppEntity info = TMServiceFactory.getSystemInfoService().getAppInfo(pn, 8);
		if (info != null) {
			versionCode = "管家版本号:" + info.getVersion() + "." + info.getVersionCode() + "\n";
		}

		return versionCode;

	}

	private String getPhoneInfo() {

		if (phoneInfo != null) {
			return phoneInfo;
		}

		// Built once; the guid comes from the WupSessionManager instance and the rest from
		// android.os.Build fields.
		phoneInfo = "guid:" + ManagerCreatorC.getManager(WupSessionManager.class).getGuid()
				+ "\n" + "软件厂商:" + android.os.Build.BRAND + "\n" + "基带版本:" + android.os.Build.DISPLAY + "\n" + "api:"
				+ android.os.Build.VERSION.RELEASE + "/" + android.os.Build.VERSION.SDK + "\n" + "厂商:"
				+ android.os.Build.MANUFACTURER + "\n" + "机型:" + android.os.Build.MODEL + "\n";

		return phoneInfo;

	}

	private String getOtherInfo() {

		if (otherInfo != null) {
			return otherInfo;
		}

		// Built once from five environment keys, so later changes to those values are not seen in
		// headers.
		otherInfo = "lc:" + StringUtil.assertNotNullString(PELMELIXContext.getStrFromEnvMap("lc")) + "\nbuild号:"
				+ StringUtil.assertNotNullString(PELMELIXContext.getStrFromEnvMap("build")) + "\n渠道号:"
				+ StringUtil.assertNotNullString(PELMELIXContext.getStrFromEnvMap("channel")) + "\nhotfix号:"
				+ StringUtil.assertNotNullString(PELMELIXContext.getStrFromEnvMap("hotfix")) + "\n产品号:"
				+ StringUtil.assertNotNullString(PELMELIXContext.getStrFromEnvMap("product")) + "\n";

		return otherInfo;

	}

	public void test() {
		// Reads the current log file from a fixed external-storage folder, decrypts it with
		// UserLog.decrypt, and prints its name and content to logcat.
		String uselogfilePath = Environment.getExternalStorageDirectory().getPath() + "/userlog/qqpimsecure/";
		uselogfilePath += strategry.getLogFileName();
		String content = UserLog.decrypt(uselogfilePath);
		Log.i("UserLog", strategry.getLogFileName());
		Log.i("UserLog", content);
	}

}
