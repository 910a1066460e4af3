/*
 * Gives a static front for user logging. Each log and tag call goes to one shared logger object,
 * which switchOpenClose swaps between an AbsLog and a RealLog. init always starts with the switch
 * off, then sets up cloud commands and starts the extra-file deletion task. Log files sit in one
 * directory under external storage and carry an hour stamp in their names, which getDateByFileName
 * parses with TimeFormat. Those stamps decide which files the upload methods send through
 * FileUploadReporter, where a file is deleted once its report returns 0, and which files the
 * clock-change clean-up removes.
 */
package pelmelix.common.userlog;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.internal.utils.FileUtil;
import pelmelix.common.module.tools.FileUploadReporter;
import pelmelix.common.utils.Log;

/**
 * 用于记录用户日志
 */
public class UserLog {

    public static final String UserLogVersion = "1.0.0";
    public static final String TimeFormat = "yyyy-MM-dd-HH";
    public static final String TimeFormat2 = "yyyy年MM月dd日HH时";
    public static final String TAG = "UserLog";
    public static final String UserLogSharedPreferencesName = "ulspn_1.0fscxv#^as@"; // UserLog SharedPreferences__名字

    /**
     * Return codes of uploadFilesByTime; success is returned as a literal 0, equal to
     * UPLOAD_ERR_NONE.
     */
    public static final int UPLOAD_ERR_NONE = 0; // 上传无错误
    public static final int UPLOAD_ERR_FILE_NOT_FOUND = -1; // 没找到文件
    public static final int UPLOAD_ERR_UPLOAD_FAILURE = -2; // 文件上传失败

    /**
     * UserLog日志文件存储路径
     */
    public static String path = Environment.getExternalStorageDirectory().getPath() + "/userlog/qqpimsecure/";

    /**
     * The object every logging and tag call is forwarded to at call time; switchOpenClose replaces
     * it with a new object rather than changing the current one.
     */
    private static AbsLog instance = new AbsLog();

    /**
     * 60 * 60 * 1000 milliseconds.
     */
    public static final int OneHour = 3600000; // 一小时的毫秒数

    /**
     * 初始化UserLog（非开发模式）。
     */
    @Deprecated
    public static void init() {
        init(false);
    }

    /**
     * 关闭UserLog开关，初始化云指令，并启动删除无效文件任务。
     */
    public static void init(boolean isChannelDebuggable) {
        // The switch is closed before the cloud command setup, so after init the shared logger is
        // a fresh AbsLog whatever it was before, and the deletion task runs on that new object.
        switchOpenClose(false);
        UserLogCloudCmd.init(isChannelDebuggable);
        instance.deleteExtraFileTask();
    }

    /**
     * 打开或者关闭UserLog开关。
     */
    public static void switchOpenClose(boolean switchFlag) {
        // A new object is built on every call, even when the requested state matches the current
        // one.
        if (switchFlag)
            instance = new RealLog();
        else
            instance = new AbsLog();
    }

    public static boolean isUserLogOpened() {
        return instance instanceof RealLog;
    }

    /**
     * 记录Verbose类型日志
     */
    public static void v(int tag, Object... objs) {
        // This and the other level methods only forward to the current logger, so what happens to
        // a message depends on which object switchOpenClose last installed.
        instance.v(tag, objs);
    }

    /**
     * 记录Debug类型日志
     */
    public static void d(int tag, Object... objs) {
        instance.d(tag, objs);
    }

    /**
     * 记录Warn类型日志
     */
    public static void w(int tag, Object... objs) {
        instance.w(tag, objs);
    }

    /**
     * 记录Error类型日志
     */
    public static void e(int tag, Object... objs) {
        instance.e(tag, objs);
    }

    /**
     * 记录Info类型日志
     */
    public static void i(int tag, Object... objs) {
        instance.i(tag, objs);
    }

    /**
     * 打开指定tag
     */
    public static void openTag(int tag) {
        instance.openTag(tag);
    }

    /**
     * 关闭指定tag
     */
    public static void closeTag(int tag) {
        instance.closeTag(tag);
    }

    /**
     * 判断某个tag是否被打开
     */
    public static boolean isTagOpen(int tag) {
        return instance.isTagOpen(tag);
    }

    /**
     * 打开指定tag（请使用另一个openTag方法）
     */
    @Deprecated
    public static void openTag(UserLogTag tag) {
    }

    /**
     * 关闭指定tag（请使用另一个closeTag方法）
     */
    @Deprecated
    public static void closeTag(UserLogTag tag) {
    }

    /**
     * 判断某个tag是否被打开（请使用另一个isTagOpen方法）
     */
    @Deprecated
    public static boolean isTagOpen(UserLogTag tag) {
        // The UserLogTag overloads do nothing, so this always reports the tag as closed.
        return false;
    }

    public static boolean isDevelop() {
        // Reads the flag kept by UserLogCloudCmd; respondSystemTimeChange passes the same flag
        // back into init.
        return UserLogCloudCmd.isDevelog;
    }

    /**
     * 把分秒和毫秒统统置为0
     */
    public static void setZeroToDate(Calendar cal) {
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Rounds down to the hour, then adds 3600000 ms: 13:18:42 becomes 14:00:00.000, and
     * 13:00:00.000 also becomes 14:00:00.000.
     */
    public static long getLaterThanNowLeastHour(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        setZeroToDate(cal);
        cal.add(Calendar.MILLISECOND, OneHour);
        return cal.getTimeInMillis();
    }

    /**
     * Only rounds down to the hour: 13:18:42.500 becomes 13:00:00.000.
     */
    public static long getEarlierThanNowMostHour(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        setZeroToDate(cal);
        long ret = cal.getTimeInMillis();
        return ret;
    }

    public static String decrypt(String fileName) {
        String data = null;
        File file = new File(fileName);
        // A missing file gives null rather than an empty string.
        if (!file.exists()) {
            data = null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The file is read through FileUtil with AbsLog.appContext into memory, and toString
            // decodes the bytes with the platform default charset.
            FileUtil.readFileWithEncrypt(AbsLog.appContext, file, baos);
            data = baos.toString();
        }
        return data;
    }

    public static String getProcessName() {
        int pid = android.os.Process.myPid();
        return getProcessName(pid);
    }

    private static String getProcessName(int pid) {

        // Null is returned when there is no application context, no process list, or no entry with
        // a matching pid.
        if (PELMELIXContext.getApplicaionContext() == null) {
            return null;
        }

        ActivityManager mActivityManager = (ActivityManager) PELMELIXContext.getApplicaionContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = mActivityManager.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }

        }
        return null;
    }

    /**
     * 将String转换为date类型返回
     */
    private static Date String2Date(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(TimeFormat);
        Date date = null;
        try {
            // On a parse failure the error is logged and null is returned.
            date = sdf.parse(str);
        } catch (ParseException e) {
            Log.e(TAG, e);
        }
        return date;
    }

    public static void respondSystemTimeChange() {
        // Future-dated files go first; init then closes the switch again and starts the deletion
        // task with the develop flag it already had.
        deleteSystemTimeChangeFiles();
        boolean isChannelDebuggable = UserLogCloudCmd.isDevelog;
        init(isChannelDebuggable); // 会启动删除无效文件任务
    }

    public static void deleteSystemTimeChangeFiles() {
        File dir = new File(path);
        File[] fs = dir.listFiles();
        if (fs == null)
            return;

        SimpleDateFormat sdf = new SimpleDateFormat(TimeFormat);
        // Formatting and parsing back with the hour pattern rounds now down to the hour, so 13:18
        // becomes 13:00.
        String nowStr = sdf.format(System.currentTimeMillis());
        Date now = String2Date(nowStr);

        long nowLong = now.getTime();
        for (File f : fs) {
            String fileName = f.getName();
            Date d = getDateByFileName(fileName);

            if (d == null)
                continue;

            long dLong = d.getTime();
            // Only strictly later stamps are removed; a file stamped with the current hour equals
            // nowLong and is kept.
            if (dLong > nowLong) { // 比当前时间晚
                if (f.exists())
                    f.delete();
            }
        }
    }

    /**
     * 测试。测试完毕后，请屏蔽编译。
     */
    public static void test() {
        // Runs the logger's own test, then the clock-change handling, which also leaves the switch
        // closed.
        instance.test();

        UserLog.respondSystemTimeChange();
    }

    /**
     * 返回当前时间的上个小时（以整点前一毫秒的方式展示。比如当前时间如果是13:18:42，结果是12:59:59.999）
     */
    public static Date getLastHourDate(long date) {

        // At exactly 13:00:00.000 this also gives 12:59:59.999, since the rounding does not move
        // it.
        long ret = getEarlierThanNowMostHour(date);
        return new Date(ret - 1); // 开始时间和结束时间不能相等
    }

    /**
     * 上传指定时间段内的文件
     *
     * @param start start和end是要上传文件对应的时间范围。 获取文件列表的时候，会多取前后各一个小时的文件。end不能等于start。所以，如需此项功能，请用代理方法getLastHourDate获取start和end的时间。
     */
    public static int uploadFilesByTime(Date start, Date end) {

        // Null (no directory) and an empty list both count as nothing found.
        List<File> fl = getFilesByTime(start, end);
        if (fl == null || fl.size() <= 0) {
            return UPLOAD_ERR_FILE_NOT_FOUND;
        }

        List<File> canDeleteFiles = new LinkedList<File>();

        for (File f : fl) {
            // Each file gets its own reporter, so one failed report does not stop the others.
            FileUploadReporter fur = new FileUploadReporter(FileUploadReporter.EAccount.USERLOG);
            fur.addFilePath(f.getAbsolutePath());
            if (fur.report() == 0) {
                 canDeleteFiles.add(f);
            }
        }

        // Deleting only after every report keeps failed files for a later attempt; successful ones
        // are removed even when the overall result is a failure.
        for (File f : canDeleteFiles) {
            f.delete();
        }
        return canDeleteFiles.size() == fl.size() ? 0 : UPLOAD_ERR_UPLOAD_FAILURE;
    }

    /**
     * 每次只上传一个最老的日志文件，上传成功后删除该文件。没有可上传的文件时也返回true。
     */
    public static boolean uploadOneOlderFileByTime(Date start, Date end) {

        List<File> fl = getFilesByTime(start, end);
        if (fl == null || fl.size() <= 0) {
            return true;
        }

        // Every file in the list has a parsable name, since getFilesByTime adds no others, so this
        // finds a file whenever the list is not empty.
        File theOldestFile = getTheOldestFile(fl.toArray(new File[0]));

        FileUploadReporter fur = new FileUploadReporter(FileUploadReporter.EAccount.USERLOG);
        fur.addFilePath(theOldestFile.getAbsolutePath());
        // Nonzero from report counts as failure and the file is kept.
        if (fur.report() == 0) {
            theOldestFile.delete();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回符合条件的文件
     */
    public static List<File> getFilesByTime(Date start, Date end) {

        File dir = new File(path);
        // A missing directory gives null, but a directory with no parsable names gives an empty
        // list; callers must handle both.
        if (!dir.exists())
            return null;

        Calendar cal = Calendar.getInstance(); // 获取所有文件的时间范围

        // listFiles can give null; getTheOldestFile then returns null and the method returns the
        // empty list.
        File[] files = dir.listFiles();
        List<File> fileList = new LinkedList<File>();

        // 以最老的文件确定区间起点
        File theFirstFile = getTheOldestFile(files);
        if (theFirstFile == null)
            return fileList;

        Date firstDate = getDateByFileName(theFirstFile.getName());
        if (firstDate == null)
            return fileList;

        cal.setTime(firstDate);
        cal.add(Calendar.HOUR_OF_DAY, -1); // 区间前面放宽一个小时
        firstDate = cal.getTime();

        // Start becomes the later of the given start and the oldest stamp minus one hour. With
        // files at 10:00 and 14:00 and a range of 08:00 to 12:00, start moves to 09:00 and end
        // stays 12:00, so only the 10:00 file is picked.
        if (firstDate.after(start)) { // 如果实际存在的最老文件比参数start还晚，则遍历时，按系统实际存在的文件为起点遍历
            start = firstDate;
        }

        // 以最新的文件确定区间终点
        File theLastFile = getTheLastestFile(files);
        if (theLastFile == null)
            return fileList;

        Date lastDate = getDateByFileName(theLastFile.getName());
        if (lastDate == null)
            return fileList;

        cal.setTime(lastDate);
        cal.add(Calendar.HOUR_OF_DAY, 1); // 区间后面放宽一个小时
        lastDate = cal.getTime();
        if (lastDate.before(end)) { // 如果实际存在的最新文件比参数end更早，则遍历时，按系统实际存在的文件为终点遍历
            end = lastDate;
        }
        // 至此，文件名代表的时间是整点

        // 检索指定时间内的文件
        long startLong = start.getTime();
        long endLong = end.getTime();
        for (File f : files) {

            if (isAuxFile(f)) // 文件有可能是辅文件
                continue;

            Date date = getDateByFileName(f.getName());
            if (date == null)
                continue;

            long dateLong = date.getTime();

            // Both ends are inclusive, so a file stamped exactly at start or end is included.
            if (dateLong >= startLong && dateLong <= endLong) { // 时间在检索范围内
                fileList.add(f);
            }
        }

        return fileList;
    }

    /**
     * 判断文件是否是辅文件：文件名含"ul"且其后紧跟的字符不是'_'
     */
    public static boolean isAuxFile(File f) {
        String str = f.getName();
        // Only the first "ul" is checked: "aul_x" is not aux, "aulx" is aux, and a name without
        // "ul" is not aux.
        int index = str.indexOf("ul");
        if (index < 0)
            return false;

        char c = str.charAt(index + 2);
        if (c == '_')
            return false;
        else
            return true;
    }

    /**
     * 在给定的文件中，找到最老的那个
     */
    private static File getTheOldestFile(File[] files) {

        if (files == null || files.length == 0)
            return null;

        File min = null;
        Date minDate = null;
        // Files whose names do not parse are skipped. Null when no name parses.

        for (int i = 0; i < files.length; i++) {

            Date temp = getDateByFileName(files[i].getName());
            if (temp == null)
                continue;

            // Strict comparison keeps the earlier file in array order when two stamps are equal.
            if (minDate == null || minDate.after(temp)) {
                min = files[i];
                minDate = temp;
            }

        }
        return min;
    }

    /**
     * 返回给定文件中最新的一个
     */
    private static File getTheLastestFile(File[] files) {
        if (files == null || files.length == 0)
            return null;

        File max = null;
        Date maxDate = null;
        // Same rule as getTheOldestFile: unparsable names are skipped.

        for (int i = 0; i < files.length; i++) {

            Date temp = getDateByFileName(files[i].getName());
            if (temp == null)
                continue;

            // As with the oldest search, ties keep the file that comes first in the array.
            if (maxDate == null || maxDate.before(temp)) {
                max = files[i];
                maxDate = temp;
            }

        }
        return max;
    }

    /**
     * 参数fileName可以含文件路径，也可以不含路径。 该文件名主文件名，必须是形如 userlog_yyyy-mm-dd-hh.id 不处理辅文件
     */
    public static Date getDateByFileName(String fileName) {

        // 1.找到最右边的_
        int startIndex = -1;
        // With no '_' the index stays -1, so the date text starts at the first character.
        for (int i = fileName.length() - 1; i >= 0; i--) {
            if (fileName.charAt(i) == '_') {
                startIndex = i;
                break;
            }
        }

        // 2.找到最右边的.
        int endIndex = fileName.length() - 1;
        for (int i = fileName.length() - 1; i >= 0; i--) {
            if (fileName.charAt(i) == '.') {
                endIndex = i;
                break;
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat(TimeFormat);
        Date ret = null;
        // For a name of the form prefix_yyyy-MM-dd-HH.id, the text between the last '_' and the
        // last '.' is parsed, which also lets a leading path through.
        String dateStr = fileName.substring(startIndex + 1, endIndex);
        try {
            ret = sdf.parse(dateStr);
        } catch (ParseException e) {
            // A parse failure prints the trace and returns null; every caller skips such names.
            e.printStackTrace();
        }

        return ret;
    }

}
