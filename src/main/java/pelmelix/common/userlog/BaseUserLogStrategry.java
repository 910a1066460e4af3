/*
 * Provides the default log strategy: it reports no new log file and no file name, and trims the
 * log directory on the main thread. deleteExtraFileTask posts a delayed message to MyHandler,
 * whose handling calls deleteExtraFile. That call keeps at most UserLogCloudCmd.MaxLogFile files,
 * removing auxiliary and older files first.
 */
package pelmelix.common.userlog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import pelmelix.common.PELMELIXContext;

/**
 * 日志系统的策略，用来规定日志的格式和记录的内容以及使用的方式
 * 
 *
 */
public class BaseUserLogStrategry {

	public static String TAG = "BaseUserLogStrategry";

	private static final int MSG_DELETE_EXTRA_FILE = 0;

	/**
	 * Built when the strategy is constructed, so the application context must already exist;
	 * messages sent here run on the main thread.
	 */
	private Handler mHandler = new MyHandler(PELMELIXContext.getApplicaionContext().getMainLooper());

	/**
	 * 判断是否生成了新的日志文件
	 * 
	 * @return
	 */
	public boolean isNewLogFile() {
		return false;
	}

	/**
	 * 获取当前日志文件的名字
	 * 
	 * @return
	 */
	public String getLogFileName() {

		return null;
	}

	/**
	 * 删除日志相关文件
	 */
	public void deleteExtraFileTask() {

		// Waits 30 seconds before cleanup; each call queues its own message, so repeated calls run
		// the cleanup repeatedly.
		mHandler.sendEmptyMessageDelayed(MSG_DELETE_EXTRA_FILE, 30000);

	}

	protected static void deleteExtraFile() {

		// delete file that was named as time if system time is changed
		UserLog.deleteSystemTimeChangeFiles();

		File dir = new File(UserLog.path);

		File[] files = dir.listFiles();
		// listFiles gives null for a missing or unreadable directory, and then nothing is deleted.
		if (files != null && files.length > UserLogCloudCmd.MaxLogFile) {

			List<File> tempFiles = new ArrayList<File>();

			for (File f : files) {
				tempFiles.add(f);
			}

			Collections.sort(tempFiles, new Comparator<File>() {
				@Override
				public int compare(File file1, File file2) {

					boolean f1IsAux = UserLog.isAuxFile(file1);
					boolean f2IsAux = UserLog.isAuxFile(file2);

					if (f1IsAux && !f2IsAux) {
						return -1;
					} else if (!f1IsAux && f2IsAux) {
						return 1;
					} else {
						long l = file1.lastModified() - file2.lastModified();
						// The long difference is mapped to -1/0/1 rather than cast to int, where
						// it could overflow.
						return (l < 0) ? -1 : ((l == 0) ? 0 : 1);
					}
				}

			});

			// Deletes the first size minus MaxLogFile entries; e.g. 12 files with a limit of 10
			// removes indices 0 and 1.
			for (int i = 0; i < tempFiles.size() - UserLogCloudCmd.MaxLogFile; i++) {
				tempFiles.get(i).delete();
			}
		}
	}

	/**
	 * Returns the oldest auxiliary file, or the oldest of all files when none is auxiliary; files
	 * must be non-empty.
	 */
	protected static File getTheFileToDelete(File[] files) {

		List<File> tempFiles = new LinkedList<File>();

		for (File f : files) {
			if (UserLog.isAuxFile(f)) {
				tempFiles.add(f);
			}
		}

		if (tempFiles.size() > 0) {

			return getTheOldestFile(tempFiles.toArray(new File[0]));

		} else {

			return getTheOldestFile(files);
		}
	}

	/**
	 * On ties the strict comparison keeps the earlier array entry; an empty array throws at
	 * files[0].
	 */
	public static File getTheOldestFile(File[] files) {
		File tempf = files[0];
		long tempLong = files[0].lastModified();
		for (int i = 1; i < files.length; i++) {
			if (tempLong > files[i].lastModified()) {
				tempLong = files[i].lastModified();
				tempf = files[i];
			}
		}

		return tempf;
	}

	public static File getTheLastestFile(File[] files) {
		File tempf = files[0];
		long tempLong = files[0].lastModified();
		for (int i = 1; i < files.length; i++) {
			if (tempLong < files[i].lastModified()) {
				tempLong = files[i].lastModified();
				tempf = files[i];
			}
		}

		return tempf;
	}

	static class MyHandler extends Handler {

		public MyHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_DELETE_EXTRA_FILE:
				deleteExtraFile();
				break;
			}
		}

	}

	public void test() {

	}

}
