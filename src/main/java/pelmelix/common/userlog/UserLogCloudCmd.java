/*
 * Holds the user-log settings that arrive as cloud commands and drives two timed windows from
 * them: one in which the log file is open and one in which the user-log page is shown. Each
 * setting lives in a static field and is mirrored to a preference store, encrypted through
 * TccCryptor and keyed by fixed strings; init reloads them through initRelease or initDevelop. The
 * timed work runs on one HandlerThread shared by MyHandler and UploadHandler, so their messages
 * are handled one at a time. MyHandler opens and closes the file and page at the window edges and
 * starts uploads, which UploadHandler performs through UserLog.uploadFilesByTime and retries every
 * two minutes when the result is -2.
 */
package pelmelix.common.userlog;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.pelmelix.common.PELMELIXContextInternal;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import meri.service.IPreferenceService;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.TMServiceFactory;
import pelmelix.common.tcc.TccCryptor;
import pelmelix.common.utils.Log;

public class UserLogCloudCmd {
	public static Context mAppContext = PELMELIXContext.getApplicaionContext();
	public static final String TAG = "UserLogCloudCmd";

	/**
	 * Every tag key in the preference store starts with this prefix; getAllTags uses it to pick
	 * tag keys out from the other settings.
	 */
	private static final String tagEncryptPrefix = "*Y7U*8^uwSs@%";
	/**
	 * Backing store for every setting in this class; values are written encrypted, and tag flags
	 * are written as plain booleans under prefixed keys.
	 */
	private static IPreferenceService mSharedPreferences = TMServiceFactory
			.getPreferenceService("ulspn_1.0fscxv#^as@");
	/**
	 * Retry counters for the all-files upload, the one-hour upload and the wait for auto-upload
	 * permission; each is reset when its retry cycle ends.
	 */
	private static int failCount = 0;
	private static int failCountForOneHourFile = 0;
	private static int failCountForAllowToUploadAuto = 0;

	/**
	 * Guards creation and teardown of the handler thread in startHandler and stopHandler.
	 */
	private static Object lock = new Object();
	
	//日志命令字
	public static final String INSTR_USER_LOG_TAGS = "instr_ul_tags";
	public static final String INSTR_USER_LOG_OC = "instr_ul_oc";
	
	// define of MyHandler
	private static HandlerThread mHandlerThread;
	private static MyHandler mHandler;
	private final static int HANDLER_MSG_OPEN_USER_LOG_PAGE = 0;
	private final static int HANDLER_MSG_CLOSE_USER_LOG_PAGE = 1;
	private final static int HANDLER_MSG_OPEN_LOG_FILE = 2;
	private final static int HANDLER_MSG_CLOSE_LOG_FILE = 3;
	private final static int HANDLER_MSG_UPLOAD_ONEHOUR_FILE = 4;
	
	// define of UploadHandler
	private static UploadHandler mUploadHandler;
    private final static int UPLOADHANDLER_MSG_UPLOAD_ONEHOUR_FILE = 20;
    private final static int UPLOADHANDLER_MSG_UPLOAD_ALL_FILE = 21;
    
    /**
     * Arms the next automatic one-hour upload, replacing any pending one, with a delay of hour -
     * now plus one second; if hour is now + 300000 ms, the message fires after 301000 ms. Nothing
     * is armed when endLogTime is not positive, when the hour value derived from endLogTime lies
     * between 0 and hour, or when hour is earlier than now.
     */
    private static void scheduleUploadOneHourFile() {
		long now = System.currentTimeMillis();
    	long hour = UserLog.getLaterThanNowLeastHour(now);
    	if(endLogTime>0)
    	{
    		final long endLogTimeHour = UserLog.getLaterThanNowLeastHour(endLogTime);
    		if((endLogTimeHour <= hour && endLogTimeHour >= 0) || hour < now)	
    			return;
    		if(mHandler != null)
    		{
    			mHandler.removeMessages(HANDLER_MSG_UPLOAD_ONEHOUR_FILE);
        		mHandler.sendEmptyMessageDelayed(HANDLER_MSG_UPLOAD_ONEHOUR_FILE, hour - now + 1000);	
    		}
    	}
    }

    // define of log
    public static int MaxLogFile = 168;
    public static int MaxLogTimes = 100;
    private static long MaxFileSize = 100L * 2 * 1024;
    private static String encryptMaxFileSizeName = "45^9*(;jkld;sjf%!";

    private static boolean islogcat = false;
    private static String encryptIslogcatName = "jklg&(*%Jhgf^";

    private static boolean isOpendMainSwitch = false;
    private static String encryptisOpendMainSwitchName = "LKJHG&@&*%F";

    private static int loglevel = 0; // 日志级别0不打印如果需要打印日志从级别2开始
    private static String encryptLoglevelName = "!)#*JSGkhshjf@";

    // define of userlog page
    private static long startTime = -1;
    private static String encryptStartTimeName = ";'r'sa8913$";
    private static long endTime = -1;
    private static String encryptEndTimeName = "fl;s()+231^%";
    private static boolean isUserLogPageShow = false;

    // define of log time
    private static long startLogTime = -1;
    private static String encryptStartLogTimeName = "(&*JKH*%^ASDGFY";
    private static long endLogTime = -1;
    private static String encryptEndLogTimeName = "*/+|}>!jkipoIJ23HKJ";

    // define of netTypesSwitch
    private static boolean[] netTypesSwitch = new boolean[5];
    private static String[] encryptNetTypesName = { "75YOU#$^F@!\"KJH|J",
            "D(*&$!:LJSDF!%)", "AP>>XMpe,&2%%!2", "55+=_%^!Js521df",
            "|?<>Ags1376H*OJHs" };

    /**
     * Network type last passed to setNetTypeNow; starts at 0.
     */
    private static int netTypeNow = 0;

    // define of onserver upload type
    private static int uploadtype = 0; // 0:不允许上传 1:手动上传模式 2:自动上传模式
    private static String encryptUploadtypeName = "jlk&*(%$HJ\" +\"\"+";
    /**
     * Encrypted false, used as the default when a network-type key is absent, so such a type reads
     * back as disabled.
     */
    private static boolean defaultCloseTag = TccCryptor
            .encryptBoolean(false);

    public static boolean isDevelog = false;

    /**
     * Caches the answer after the first non-null process name: "fore" gives false, any other name
     * gives true. A null name returns false without caching, so a later call asks again. Uploads
     * in UploadHandler run only when this is true.
     */
    private static boolean isBackProcess() {
        if (isBackProcess == null) {
            String processName = UserLog.getProcessName();
            if (processName == null)
                return false;
            if ("fore".equals(processName))
                isBackProcess = false;
            else
                isBackProcess = true;
        }
        return isBackProcess;
    }

    static Boolean isBackProcess = null;

    /**
     * Call order matters: the handler thread is started first so that the removeMessages calls
     * below and the timers armed by initDevelop or initRelease have handlers. Clearing every
     * pending message first stops a repeated init from leaving timers behind from the earlier
     * settings.
     */
    public static void init(boolean develog) {
        isDevelog = develog;
        startHandler();
        if (mHandler != null) {
            mHandler.removeMessages(HANDLER_MSG_CLOSE_LOG_FILE);
            mHandler.removeMessages(HANDLER_MSG_OPEN_LOG_FILE);
            mHandler.removeMessages(HANDLER_MSG_CLOSE_USER_LOG_PAGE);
            mHandler.removeMessages(HANDLER_MSG_OPEN_USER_LOG_PAGE);
            mHandler.removeMessages(HANDLER_MSG_UPLOAD_ONEHOUR_FILE);
        }

        if (mUploadHandler != null) {
            mUploadHandler.removeMessages(UPLOADHANDLER_MSG_UPLOAD_ONEHOUR_FILE);
            mUploadHandler.removeMessages(UPLOADHANDLER_MSG_UPLOAD_ALL_FILE);
        }

        if (isDevelog) {
            initDevelop();
        } else {
            initRelease();
        }
    }

    /**
     * Double-checked creation under lock, so concurrent callers create only one thread. Both
     * handlers are bound to the same looper, which means open, close and upload messages never run
     * at the same time.
     */
    private static void startHandler() {
        if (mHandlerThread == null) {
            synchronized (lock) {
                if (mHandlerThread == null) {
                    HandlerThread handlerThread = PELMELIXContextInternal
                            .getThreadPoolManager().newFreeHandlerThread(
                                    "user log upload thread");
                    handlerThread.start();
                    mHandler = new MyHandler(handlerThread.getLooper());
                    mUploadHandler = new UploadHandler(handlerThread
                            .getLooper());
                    mHandlerThread = handlerThread;
                }
            }
        }
    }

    /**
     * Quits the looper and drops both handlers; later sends are skipped by the null checks around
     * each handler use.
     */
    private static void stopHandler() {
        if (mHandlerThread != null) {
            synchronized (lock) {
                if (mHandlerThread != null) {
                    HandlerThread handlerThread = mHandlerThread;
                    mHandlerThread = null;
                    handlerThread.quit();
                    mHandler = null;
                    mUploadHandler = null;
                }
            }
        }

        return;
    }

    /**
     * Every read passes the current in-memory value, encrypted, as the default, so a missing key
     * decrypts back to the field's existing value. The main switch is read first; if it is off,
     * nothing else is loaded and every other field keeps its default. The page window is armed
     * before the log window, and each timer call uses the values just loaded.
     */
    private static void initRelease() {
        boolean temp = mSharedPreferences.getBoolean(
                encryptisOpendMainSwitchName,
                TccCryptor.encryptBoolean(isOpendMainSwitch));
        isOpendMainSwitch = TccCryptor.decryptBoolean(temp);

        if (getMainSwitch() == false)
            return;

        for (int i = 0; i < encryptNetTypesName.length; ++i) {
            temp = mSharedPreferences.getBoolean(encryptNetTypesName[i],
                    defaultCloseTag);
            netTypesSwitch[i] = TccCryptor.decryptBoolean(temp);
        }

        long templong = mSharedPreferences.getLong(encryptMaxFileSizeName,
                TccCryptor.encryptLong(MaxFileSize));
        MaxFileSize = TccCryptor.decryptLong(templong);

        temp = mSharedPreferences.getBoolean(encryptIslogcatName,
                TccCryptor.encryptBoolean(islogcat));
        islogcat = TccCryptor.decryptBoolean(temp);

        int tempint = mSharedPreferences.getInt(encryptLoglevelName,
                TccCryptor.encryptInt(loglevel));
        loglevel = TccCryptor.decryptInt(tempint);

        tempint = mSharedPreferences.getInt(encryptUploadtypeName,
                TccCryptor.encryptInt(uploadtype));
        uploadtype = TccCryptor.decryptInt(tempint);

        templong = mSharedPreferences.getLong(encryptStartTimeName,
                TccCryptor.encryptLong(startTime));
        startTime = TccCryptor.decryptLong(templong);

        templong = mSharedPreferences.getLong(encryptEndTimeName,
                TccCryptor.encryptLong(endTime));
        endTime = TccCryptor.decryptLong(templong);
        timeUserLogPageShow();

        templong = mSharedPreferences.getLong(encryptStartLogTimeName,
                TccCryptor.encryptLong(startLogTime));
        startLogTime = TccCryptor.decryptLong(templong);

        templong = mSharedPreferences.getLong(encryptEndLogTimeName,
                TccCryptor.encryptLong(endLogTime));
        endLogTime = TccCryptor.decryptLong(templong);
        timeUploadUserLog();
    }

    /**
     * Forces the main switch on before openTag, because openTag(int) does nothing while the switch
     * is off; tag 65537 is opened this way. Logcat output is forced on, and the log window is set
     * to run from 0 to Long.MAX_VALUE, so timeUploadUserLog opens the log file at once.
     */
    private static void initDevelop() {
        isOpendMainSwitch = true;
        openTag(0x10000 + 1);
        boolean temp;
        for (int i = 0; i < encryptNetTypesName.length; ++i) {
            temp = mSharedPreferences.getBoolean(encryptNetTypesName[i],
                    defaultCloseTag);
            netTypesSwitch[i] = TccCryptor.decryptBoolean(temp);
        }

        long templong = mSharedPreferences.getLong(encryptMaxFileSizeName,
                TccCryptor.encryptLong(MaxFileSize));
        MaxFileSize = TccCryptor.decryptLong(templong);

        islogcat = true;

        int tempint = mSharedPreferences.getInt(encryptLoglevelName,
                TccCryptor.encryptInt(loglevel));
        loglevel = TccCryptor.decryptInt(tempint);

        tempint = mSharedPreferences.getInt(encryptUploadtypeName,
                TccCryptor.encryptInt(uploadtype));
        uploadtype = TccCryptor.decryptInt(tempint);

        templong = mSharedPreferences.getLong(encryptStartTimeName,
                TccCryptor.encryptLong(startTime));
        startTime = TccCryptor.decryptLong(templong);
        templong = mSharedPreferences.getLong(encryptEndTimeName,
                TccCryptor.encryptLong(endTime));
        endTime = TccCryptor.decryptLong(templong);
        timeUserLogPageShow();

        startLogTime = 0L;
        endLogTime = Long.MAX_VALUE;
        timeUploadUserLog();
    }

    /**
     * Builds the preference key for a numeric tag by appending its decimal text to the prefix; tag
     * 5 becomes the prefix followed by "5".
     */
    private final static String getEncyptTagName(int tag) {
        return tagEncryptPrefix + tag;
    }

    private final static boolean isTagFormatEncyptTagName(String encryptTagName) {
        return encryptTagName.startsWith(tagEncryptPrefix);
    }

    /**
     * @param encryptTagName
     *            加密模式的tag名
     * @return 未加密模式tag名
     */
    public static String getTagFromEncyptTagName(String encryptTagName) {
        int index = encryptTagName.indexOf('%');
        if (index < 0)
            return null;
        return encryptTagName.substring(index + 1);
    }

    /**
     * Ignored while the main switch is off; the private String overload writes without that check.
     */
    public static void openTag(int tag) {
        if (getMainSwitch())
            openTag(getEncyptTagName(tag));
    }

    private static void openTag(String encryptTagName) {
        mSharedPreferences.putBoolean(encryptTagName, true);
    }

    public static void closeTag(int tag) {
        if (getMainSwitch())
            closeTag(getEncyptTagName(tag));
    }

    private static void closeTag(String encryptTagName) {
        mSharedPreferences.putBoolean(encryptTagName, false);
    }

    /**
     * @param tag
     * @return true 允许该tag写入日志文件 false 不允许该tag写入日志文件
     */
    public static boolean isTagOpen(int tag) {
        return isTagOpen(getEncyptTagName(tag));
    }

    /**
     * Reads a plain boolean flag under the given key; a tag that was never written counts as
     * closed.
     */
    public static boolean isTagOpen(String encyptTagName) {
        return mSharedPreferences.getBoolean(encyptTagName, false);
    }

    /**
     * Scans every key in the preference store and keeps the ones that carry the tag prefix, opened
     * or closed.
     */
    private static List<String> getAllTags() {
        Map<String, ?> tagsMap = mSharedPreferences.getAll();
        Set<String> tagsSet = tagsMap.keySet();
        LinkedList<String> tags = new LinkedList<String>();

        for (String str : tagsSet) {
            if (isTagFormatEncyptTagName(str)) {
                tags.add(str);
            }
        }
        return tags;
    }

    /**
     * Returns the tag text for each stored tag whose flag is true, skipping keys whose name yields
     * null.
     */
    public static List<String> getAllOpenedTags() {
        List<String> ret = new LinkedList<String>();
        List<String> list = getAllTags();
        for (String encryptTagName : list) {
            if (isTagOpen(encryptTagName)) {
                String tag = getTagFromEncyptTagName(encryptTagName);
                if (tag != null)
                    ret.add(tag);
            }
        }
        return ret;
    }

    public static boolean getIslogcat() {
        return islogcat;
    }

    /**
     * 
     * @param islogcat
     *            ：是否打印logcat
     */
    public static void setIslogcat(boolean islogcat) {
        if (getMainSwitch()) {
            UserLogCloudCmd.islogcat = islogcat;
            mSharedPreferences.putBoolean(encryptIslogcatName,
                    TccCryptor.encryptBoolean(UserLogCloudCmd.islogcat));
        }
    }

    public static boolean getMainSwitch() {
        return isOpendMainSwitch;
    }

    /**
     * 
     * @param isOpendMainSwitch
     *            ：是否主开关日志文件
     */
    public static void setMainSwitch(boolean isOpendMainSwitch) {
        UserLogCloudCmd.isOpendMainSwitch = isOpendMainSwitch;
        UserLog.switchOpenClose(UserLogCloudCmd.isOpendMainSwitch);
        mSharedPreferences
                .putBoolean(encryptisOpendMainSwitchName,
                        TccCryptor
                                .encryptBoolean(UserLogCloudCmd.isOpendMainSwitch));
    }

    public static int getLoglevel() {
        return loglevel;
    }

    /**
     * 
     * @param loglevel
     *            ：打印logcat的level
     */
    public static void setLoglevel(int loglevel) {
        if (getMainSwitch()) {
            if (loglevel >= 2 && loglevel <= 7) {
                UserLogCloudCmd.loglevel = loglevel - 2;
                Log.i(TAG, "UserLogCloudCmd.loglevel : "
                        + UserLogCloudCmd.loglevel);
                mSharedPreferences.putInt(encryptLoglevelName,
                        TccCryptor.encryptInt(UserLogCloudCmd.loglevel));
            }
        }
    }

    public static long getMaxFileSize() {
        return MaxFileSize;
    }

    /**
     * 
     * @param maxFileSize
     *            ：日志文件最大值KB
     */
    public static void setMaxFileSize(long maxFileSize) {
        if (getMainSwitch()) {
            if (maxFileSize > 0) {
                MaxFileSize = maxFileSize * 1024;
            }
            mSharedPreferences.putLong(encryptMaxFileSizeName,
                    TccCryptor.encryptLong(MaxFileSize));
        }
    }

    /**
     * 
     * @param startTime
     *            ：显示用户日志界面时间段的开始时间，精确到秒
     * @param endTime
     *            ：显示用户日志界面时间段的结束时间，精确到秒
     */
    public static void setStartEndTime(long startTime, long endTime) {
        if (getMainSwitch()) {
            if (startTime < endTime) {
                UserLogCloudCmd.startTime = startTime * 1000L;
                UserLogCloudCmd.endTime = endTime * 1000L;
                mSharedPreferences.putLong(encryptStartTimeName,
                        TccCryptor.encryptLong(UserLogCloudCmd.startTime));
                mSharedPreferences.putLong(encryptEndTimeName,
                        TccCryptor.encryptLong(UserLogCloudCmd.endTime));
                isUserLogPageShow = false;
                timeUserLogPageShow();
            }
        }
    }

    /**
     * 
     * @param startLogTime
     *            ：日志文件时间段的开始时间，精确到秒
     * @param endLogTime
     *            ：日志文件时间段的结束时间，精确到秒
     */
    public static void setStartEndLogTime(long startLogTime, long endLogTime) {
        if (getMainSwitch()) {

            if (startLogTime < endLogTime) {
                UserLogCloudCmd.startLogTime = startLogTime * 1000L;
                UserLogCloudCmd.endLogTime = endLogTime * 1000L;
                Log.i(TAG,
                        "setStartEndLogTime : "
                                + new Date(UserLogCloudCmd.startLogTime));
                Log.i(TAG,
                        "setStartEndLogTime : "
                                + new Date(UserLogCloudCmd.endLogTime));
                mSharedPreferences.putLong(encryptStartLogTimeName,
                        TccCryptor.encryptLong(UserLogCloudCmd.startLogTime));
                mSharedPreferences.putLong(encryptEndLogTimeName,
                        TccCryptor.encryptLong(UserLogCloudCmd.endLogTime));
                UserLog.switchOpenClose(false);
                timeUploadUserLog();
            }
        }
    }

    /**
     * Out-of-range indexes read as disabled instead of throwing.
     */
    private static boolean getNetTypes(int netType) {
        if (netType < netTypesSwitch.length && netType >= 0) {
            return netTypesSwitch[netType];
        } else {
            return false;
        }
    }

    private static int getNetTypeNow() {
        return netTypeNow;
    }

    /**
     * Maps the input codes 0 to 4 to the values 0, 2, 3, 1 and 0, and any other code to -1.
     */
    public static int getApnNetTypeToENetType(byte apnNetType) {
        int ret = -1;
        switch (apnNetType) {
        case 0:
            ret = 0;
            break;
        case 1:
            ret = 2;
            break;
        case 2:
            ret = 3;
            break;
        case 3:
            ret = 1;
            break;
        case 4:
            ret = 0;
            break;
        default:
            break;
        }
        return ret;
    }

    public static boolean getIsUserLogPageShow() {
        // The page counts as shown only while its time window is open and the upload type is 1.
        return (isUserLogPageShow && getUploadtype() == 1);
    }

    /**
     * 
     * @param netTypes
     *            ：支持的网络类型
     */
    public static void setNetTypesOpen(ArrayList<Integer> netTypes) {
        if (netTypes != null && getMainSwitch()) {
            for (int i = 0; i < netTypesSwitch.length; ++i) {
                closeNetType(i);
            }
            for (Integer i : netTypes) {
                if (i != null && i < netTypesSwitch.length) {
                    openNetType(i);
                }
            }
        }
    }

    private static void openNetType(int index) {
        mSharedPreferences.putBoolean(encryptNetTypesName[index],
                TccCryptor.encryptBoolean(true));
        netTypesSwitch[index] = true;
    }

    private static void closeNetType(int index) {
        mSharedPreferences.putBoolean(encryptNetTypesName[index],
                TccCryptor.encryptBoolean(false));
        netTypesSwitch[index] = false;
    }

    /**
     * 
     * @param netTypeNow
     *            ：当前网络类型
     */
    public static void setNetTypeNow(int netTypeNow) {
        if (netTypeNow >= 0 && netTypeNow <= 4) {
            if (getUploadtype() == 2
                    && getNetTypes(UserLogCloudCmd.netTypeNow) == false
                    && getNetTypes(netTypeNow) == true) {
                if (mHandler != null) {
                    mHandler.removeMessages(HANDLER_MSG_UPLOAD_ONEHOUR_FILE);
                    mHandler.sendEmptyMessageDelayed(
                            HANDLER_MSG_UPLOAD_ONEHOUR_FILE, 0L);
                }
            }
            UserLogCloudCmd.netTypeNow = netTypeNow;
        }
    }

    public static int getUploadtype() {
        return uploadtype;
    }

    /**
     * 
     * @param uploadtype
     *            :上传方式 0:不允许上传 1:手动上传模式 2:自动上传模式
     */
    public static void setUploadtype(int uploadtype) {
        if (getMainSwitch()) {
            UserLogCloudCmd.uploadtype = uploadtype;
            mSharedPreferences.putInt(encryptUploadtypeName,
                    TccCryptor.encryptInt(UserLogCloudCmd.uploadtype));
        }
    }

    /**
     * 通道开启某些tag
     * 
     * @param tags
     *            ：string模式tag的list
     */
    public static void setTagOpen(ArrayList<String> tags) {
        if (tags != null && getMainSwitch()) {
            List<String> list = getAllTags();
            for (String str : list) {
                closeTag(str);
            }
            for (String str : tags) {
                try {
                    int value = Integer.parseInt(str);
                    openTag(value);
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        }
    }

    /**
     * Runs on the shared handler thread. For the one-hour upload it hands the work to
     * UploadHandler when auto upload is allowed, and otherwise arms the next attempt through
     * scheduleUploadOneHourFile.
     */
    static class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case HANDLER_MSG_OPEN_USER_LOG_PAGE:
                handleOpenUserLogPage();
                break;
            case HANDLER_MSG_CLOSE_USER_LOG_PAGE:
                hanldeCloseUserLogPage();
                break;
            case HANDLER_MSG_OPEN_LOG_FILE:
                handleOpenLogFile();
                break;
            case HANDLER_MSG_CLOSE_LOG_FILE:
                handleCloseLogFile();
                break;
            case HANDLER_MSG_UPLOAD_ONEHOUR_FILE:
                if (isAllowToUploadAuto()) {
                    if (mUploadHandler != null) {
                        mUploadHandler
                                .removeMessages(UPLOADHANDLER_MSG_UPLOAD_ONEHOUR_FILE);
                        mUploadHandler
                                .sendEmptyMessage(UPLOADHANDLER_MSG_UPLOAD_ONEHOUR_FILE);
                    }
                } else {
                	Log.d(TAG, "NOT allow to upload auto");
                	scheduleUploadOneHourFile();
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * Uploads run only in a process where isBackProcess is true. The one-hour case covers the hour
     * containing startLogTime up to the last hour, as UserLog computes them. A result of -2
     * re-sends the same message after 120000 ms without resetting its counter. Once the counter
     * reaches 30, the upload is skipped and the counter reset, so each cycle makes at most 29
     * attempts.
     */
    static class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case UPLOADHANDLER_MSG_UPLOAD_ONEHOUR_FILE:
            	if (isBackProcess()) {
                    final Date startDate = new Date(UserLog.getEarlierThanNowMostHour(startLogTime));
                    final Date endDate = UserLog.getLastHourDate(System.currentTimeMillis());
                    if(++failCountForOneHourFile < 30)
	                    if (UserLog.uploadFilesByTime(startDate, endDate) == -2) {   
	                        if (mUploadHandler != null) {
	                            mUploadHandler
	                                    .removeMessages(UPLOADHANDLER_MSG_UPLOAD_ONEHOUR_FILE);
	                            mUploadHandler
	                                    .sendEmptyMessageDelayed(
	                                            UPLOADHANDLER_MSG_UPLOAD_ONEHOUR_FILE,
	                                            120000);
	                        }                    
	                        break;
	                    }
	                // Reached on any result other than -2 or when the attempts run out; the next
	                // hourly upload is then armed.
	                failCountForOneHourFile = 0;
	                scheduleUploadOneHourFile();
                }
                break;
            case UPLOADHANDLER_MSG_UPLOAD_ALL_FILE:
                // Uploads the whole log window. Unlike the one-hour case, nothing further is
                // scheduled after success or after the attempts run out.
                if (isBackProcess()) {
                    final Date startDate = new Date(startLogTime);
                    final Date endDate = new Date(endLogTime);
                    if(++failCount < 30)
	                    if (UserLog.uploadFilesByTime(startDate, endDate) == -2) {
	                        if (mUploadHandler != null) {
	                            mUploadHandler
	                                    .removeMessages(UPLOADHANDLER_MSG_UPLOAD_ALL_FILE);
	                            mUploadHandler
	                                    .sendEmptyMessageDelayed(
	                                            UPLOADHANDLER_MSG_UPLOAD_ALL_FILE,
	                                            120000);
	                        }
	                        break;
	                    }
	                failCount = 0;
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * 30 × 1024 × 1024 = 31457280 bytes.
     */
    public static final long MinSdSize = 30L * 1024 * 1024;

    /**
     * True only in upload mode 2 and while the current network type is enabled.
     */
    public static boolean isAllowToUploadAuto() {
        return getNetTypes(getNetTypeNow()) && getUploadtype() == 2;
    }

    /**
     * Does nothing unless startLogTime < endLogTime; old open and close timers are cleared first
     * so windows do not overlap. For example, with start = now - 10 s and end = now + 60 s, the
     * file opens now and closes after 60000 ms. With now before start, both the open and the close
     * are delayed. With now past the end, a close is sent at once, which also starts the final
     * upload.
     */
    private static void timeUploadUserLog() {
    	if (startLogTime < endLogTime) {
            if (mHandler != null) {
                mHandler.removeMessages(HANDLER_MSG_CLOSE_LOG_FILE);
                mHandler.removeMessages(HANDLER_MSG_OPEN_LOG_FILE);
            }
            final long now = System.currentTimeMillis();
            if (now < endLogTime) {
                if (mHandler != null)
                    mHandler.sendEmptyMessageDelayed(HANDLER_MSG_CLOSE_LOG_FILE, endLogTime - now);
                if (now > startLogTime) {
                    handleOpenLogFile();
                }
            }

            if (now > endLogTime && mHandler != null) {
                mHandler.sendEmptyMessage(HANDLER_MSG_CLOSE_LOG_FILE);
            }

            if (now < startLogTime && mHandler != null) {
                mHandler.sendEmptyMessageDelayed(HANDLER_MSG_OPEN_LOG_FILE, startLogTime - now);
            }
        }
    }

    /**
     * Same three-case scheduling as timeUploadUserLog, but it only flips isUserLogPageShow and
     * starts no upload.
     */
    private static void timeUserLogPageShow() {
        if (startTime < endTime) {
            if (mHandler != null) {
                mHandler.removeMessages(HANDLER_MSG_CLOSE_USER_LOG_PAGE);
                mHandler.removeMessages(HANDLER_MSG_OPEN_USER_LOG_PAGE);
            }
            final long now = System.currentTimeMillis();
            if (now < endTime) {
                if (mHandler != null)
                    mHandler.sendEmptyMessageDelayed(
                            HANDLER_MSG_CLOSE_USER_LOG_PAGE, endTime - now);
                if (now > startTime) {
                    handleOpenUserLogPage();
                }
            }

            if (now > endTime && mHandler != null) {
                mHandler.sendEmptyMessageDelayed(
                        HANDLER_MSG_CLOSE_USER_LOG_PAGE, 0);
            }

            if (now < startTime && mHandler != null) {
                mHandler.sendEmptyMessageDelayed(
                        HANDLER_MSG_OPEN_USER_LOG_PAGE, startTime - now);
            }
        }
    }

    /**
     * Opening also arms the next hourly upload. While the main switch is off, the open is skipped.
     */
    public static void handleOpenLogFile() {
        Log.i(TAG, "HANDLER_MSG_OPEN_LOG_FILE");
        if (getMainSwitch()) {
            UserLog.switchOpenClose(true);
            scheduleUploadOneHourFile();
        }
    }

    /**
     * Closing always turns the file off, then tries the full-window upload. If auto upload is not
     * allowed, it retries the close after 1, 2 and then 3 minutes as the counter goes 1, 2, 3; the
     * fourth refusal resets the counter and stops retrying.
     */
    public static void handleCloseLogFile() {
        Log.i(TAG, "HANDLER_MSG_CLOSE_LOG_FILE");
        UserLog.switchOpenClose(false);

        if (!isAllowToUploadAuto()) {
            Log.w(TAG, "NOT allow to upload auto");
            if(++failCountForAllowToUploadAuto < 4) {
	            if (mHandler != null) {
	                mHandler.removeMessages(HANDLER_MSG_CLOSE_LOG_FILE);
	                mHandler.sendEmptyMessageDelayed(HANDLER_MSG_CLOSE_LOG_FILE, failCountForAllowToUploadAuto * 1 * 60 * 1000);
	            }
            } else {
                failCountForAllowToUploadAuto = 0;
            }
        } else {
            if (mUploadHandler != null) {
                mUploadHandler
                        .removeMessages(UPLOADHANDLER_MSG_UPLOAD_ALL_FILE);
                mUploadHandler
                        .sendEmptyMessage(UPLOADHANDLER_MSG_UPLOAD_ALL_FILE);
            }
        }
    }

    public static void hanldeCloseUserLogPage() {
        Log.i(TAG, "HANDLER_MSG_CLOSE_USER_LOG_PAGE");
        isUserLogPageShow = false;
    }

    /**
     * Gated on the main switch, unlike the close, which always clears the flag.
     */
    public static void handleOpenUserLogPage() {
        Log.i(TAG, "HANDLER_MSG_OPEN_USER_LOG_PAGE");
        if (getMainSwitch()) {
            isUserLogPageShow = true;
        }
    }

    /**
     * Feeds a full command set through the public setters. Times are in seconds, ending now/1000 +
     * 300, which is five minutes ahead. The level 2 is stored as 0, and the size 100 becomes
     * 102400 bytes. setIslogcat runs before setMainSwitch, so it only takes effect if the switch
     * was already on; every later setter runs with the switch set from isLogfile.
     */
    public static void testCase() {
	    boolean isLogcat = true;
		boolean isLogfile = true; // 该设备需要拉 日志文件，那么打开拉log开关。
		int logLevel = 2; // verbose
		int uploadType = 1; // 手动上传。
		ArrayList<String> tags = new ArrayList<String>();
		tags.add("1");
		long startShowPageTime = 0;
		long endShowPageTime = System.currentTimeMillis()/1000 + 300;
		long startLogTime = 0;
		long endLogTime = System.currentTimeMillis()/1000 + 300;
		long maxFileSize = 100;
		ArrayList<Integer> netTypes = new ArrayList<Integer>();
		netTypes.add(1);
		netTypes.add(2);
		netTypes.add(3);
		UserLogCloudCmd.setIslogcat(isLogcat);
	    UserLogCloudCmd.setMainSwitch(isLogfile);
	    UserLogCloudCmd.setLoglevel(logLevel);
	    UserLogCloudCmd.setUploadtype(uploadType);
	    UserLogCloudCmd.setTagOpen(tags);
	    UserLogCloudCmd.setStartEndTime(startShowPageTime, endShowPageTime);
	    UserLogCloudCmd.setStartEndLogTime(startLogTime, endLogTime);
	    UserLogCloudCmd.setMaxFileSize(maxFileSize);
	    UserLogCloudCmd.setNetTypesOpen(netTypes);
    }
}
