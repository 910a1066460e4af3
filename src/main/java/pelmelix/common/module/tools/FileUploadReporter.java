/*
 * Uploads a set of local files to a log server, each as the body of its own HTTP POST. Callers add
 * paths with addFilePath, then report() walks the set. For each path, readFile reads the whole
 * file and report(String) posts it, and the walk stops at the first nonzero code. The upload URL
 * is filled with the device IMEI and the account value, with the file name appended when the path
 * has one.
 */
package pelmelix.common.module.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.exception.NetWorkException;
import pelmelix.common.internal.utils.HttpConnection;
import pelmelix.common.utils.Log;
import pelmelix.common.utils.PhoneInfoUtil;

/**
 * 可将Android文件上传至指定网络服务器。
 */
public class FileUploadReporter {
	private static final String TAG = "FileUploadReporter";

	private static final String RELEASE_POST_LOG_URL = "http://logs.upload.example/postsecurelogs/%s_%s/android/";
	private static final String TEST_REPORT_URL_FORMAT = "http://logs-test.upload.example/postsecurelogs/%s_%s/android/";
	private static final String DEFAULT_IMEI = "000000000000000";
	/**
	 * 2 MiB, that is 2,097,152 bytes; larger files make readFile return null, and the limit keeps
	 * the size within int range for the cast.
	 */
	static final int MAX_FILE_SIZE = 2 * 1024 * 1024;

	/**
	 * A set, so a path added twice is sent once per report call; iteration order is not fixed.
	 */
	private HashSet<String> mPathSet = new HashSet<String>();

	private EAccount mAccount;

	/**
	 * 在上报的URL中包含账号信息，供服务器区分
	 */
	public static enum EAccount {
		WIFI_APPROVE("WifiApprove"), // WiFi认证
		USERLOG("UserLog"), // UserLog上传
		;

		String mAccount;

		private EAccount(String account) {
			this.mAccount = account;
		}

		public String getValue() {
			return this.mAccount;
		}
	}

	/**
	 *
	 * @param account 账号
	 * 
	 */
	public FileUploadReporter(EAccount account) {
		mAccount = account;
	}

	/**
	 * 添加一个指定路径的文件
	 *
	 * @param path
	 *            文件路径
	 */
	public void addFilePath(String path) {
		// Null paths are dropped; an empty path is kept but makes readFile return null, so report
		// gives -2060.
		if (path != null) {
			mPathSet.add(path);
		}
	}

	/**
	 * 开始调用HTTP请求将文件上传服务器
	 * 
	 * @return 
	 *  <ul>
	 *  	<li>0为提交成功</li>
	 *  	<li>非0为第一个上报失败文件的错误码</li>
	 *  </ul>
	 */
	public int report() {
		// Iterates a snapshot array; the set itself is left unchanged, so the same files are sent
		// again on the next call.
		Object[] path = mPathSet.toArray();
		if (path != null) {
			for (Object obj : path) {
				String strPath = (String) obj;
				int err = report(strPath);

				if (err != 0) {
					// Stops at the first failure, so files later in the iteration order are not
					// sent.
					return err;
				}
			}

			return 0;
		}

		return 0;
	}

	private byte[] readFile(String filePath) {
		// File path is not empty
		if (filePath == null || filePath.length() == 0) {
			return null;
		}

		// File path is valid
		File file;
		boolean isAbsolutePath = false;
		// A path containing '/' is used as given; a bare name such as "a.log" is resolved inside
		// the app's private files directory.
		if (filePath.contains("/")) {
			// 绝对路径
			file = new File(filePath);
			isAbsolutePath = true;
		} else {
			file = PELMELIXContext.getApplicaionContext().getFileStreamPath(
					filePath);
		}
		if (!file.exists()) {
			return null;
		}

		// The length of file is between 0 and MAX_FILE_SIZE
		long size = file.length();
		// Empty files and files over MAX_FILE_SIZE give null, which report turns into -2060.
		if (size == 0 || size > MAX_FILE_SIZE) {
			return null;
		}

		// Read file
		int readed = 0;
		FileInputStream is = null;
		int fileSize = (int) size;
		try {
			if (isAbsolutePath) {
				is = new FileInputStream(file);
			} else {
				is = PELMELIXContext.getApplicaionContext().openFileInput(filePath);
			}
			
			byte[] buf = new byte[fileSize];

			// read may return fewer bytes than asked, so the loop continues until the buffer is
			// full or the stream ends.
			while (readed < fileSize) {
				int current = is.read(buf, readed, fileSize - readed);
				if (current == -1) {
					break;
				}
				readed += current;
			}

			// A short read, for example when the file shrank after length() was taken, becomes an
			// IOException and so a null result.
			if (readed != fileSize) {
				throw new IOException("Unexpected readed size. current: "
						+ readed + ", excepted: " + size);
			}

			return buf;

		} catch (FileNotFoundException e) {
			Log.e(TAG, "readFile 1", e);
			return null;
		} catch (IOException e) {
			Log.e(TAG, "readFile 2", e);
			return null;
		} catch (Exception e) {
			Log.e(TAG, "readFile 3", e);
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.e(TAG, "readFile 4", e);
				}
			}
		}
	}

	private int report(String filePath) {
		byte[] data = readFile(filePath);
		// Null data
		if (data == null) {
			return -2060;
		}

        HttpConnection conn = null;
        int head = -2;
		try {
			// Get imei
			String imei = PhoneInfoUtil.getIMEI(PELMELIXContext.getApplicaionContext());
			if (imei != null) {
				Log.i(TAG, "org imei = " + imei);
				// Slashes are removed so the IMEI stays a single URL path segment.
				imei = imei.replaceAll("/", "");
			}
			// A fixed default is used when no IMEI is available or nothing is left after removing
			// slashes.
			if (imei == null || imei.equals("")) {
				imei = DEFAULT_IMEI;
			}

			// Convert account
			String account = this.mAccount.getValue();

			// Convert file name
			int pos = filePath.lastIndexOf("/");
			// Only paths containing '/' get their file name appended. For example, "/sdcard/my
			// log.txt" with USERLOG gives "UserLog_mylog.txt", while a bare name leaves just
			// "UserLog".
			if (pos >= 0) {
				String filename = filePath.substring(pos + 1).replace(" ", "");;
				if (filename != null && filename.length() > 0) {
					account += "_";
					account += filename;
				}
			}

            // Build URL
            String reportUrl = String.format(RELEASE_POST_LOG_URL, imei, account);
			Log.i(TAG, "Report URL: " + reportUrl);

            conn = HttpConnection.createHttpConnection(reportUrl);
            conn.setRequestMethod("POST");

			conn.setPostData(data);
			conn.sendRequest();

			AtomicReference<byte[]> ref = new AtomicReference<byte[]>();
			head = conn.getResponse(false, ref);
            conn.close();
			// A nonzero response code is returned as the error for this file.
			if (head != 0) {
				return head;
			}

			Log.i(TAG, "report res:" + head);

			return 0;
		} catch (NetWorkException e) {
		    Log.e(TAG, "NetWorkException", e);
			// Network failures report the exception's own error code.
			return e.getErrCode();
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
			return head;
		} finally {
		    if (conn != null) {
                conn.close();
            }
		}
	}
}
