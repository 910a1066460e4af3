/*
 * Turns second-based epoch timestamps into display strings in the default time zone and locale.
 * Each method multiplies by 1000 to get the milliseconds Date expects. Each builds a new
 * SimpleDateFormat per call, so no formatter state is shared between threads. formatRelativeTime
 * compares the timestamp with the current calendar, labels it as today, yesterday or month/day,
 * and falls back to formatChineseDateTime for other years.
 */
package common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** 
 * <p>Description:时间格式化工具类</p>
 */
public class TimeFormatUtils {

  
  /**
   * 功能: 把秒级的时间戳格式为长日期
   * @param seconds 秒级时间戳
   * @return 长日期格式的字符串（yyyy-MM-dd HH:mm）
   */
  public static String formatFullDateTime(long seconds) {
    // For example, 0 formats as 1970-01-01 00:00 in UTC; the text shifts with the default time
    // zone.
    Date date = new Date(seconds * 1000);
    String format = "yyyy-MM-dd HH:mm";
    return new SimpleDateFormat(format).format(date);
  }
  
  
  /**
   * 功能: 把秒级的时间戳格式为短日期
   * @param seconds 秒级时间戳
   * @return （MM月dd日 HH:mm）
   */
  public static String formatShortDateTime(long seconds) {
    Date date = new Date(seconds * 1000);
    String format = "MM月dd日 HH:mm";
    return new SimpleDateFormat(format).format(date);
  }
  
  
  /**
   * 功能: 把秒级的时间戳格式为中文长日期
   * @param seconds 秒级时间戳
   * @return 中文长日期格式（yyyy年MM月dd日 HH:mm）
   */
  public static String formatChineseDateTime(long seconds) {
    Date date = new Date(seconds * 1000);
    String format = "yyyy年MM月dd日 HH:mm";
    return new SimpleDateFormat(format).format(date);
  }
  
  /**
   * 功能: 把秒级的时间戳转换成相对时间描述形式
   * @param seconds 某条记录的时间戳
   * @return 如果记录与当前时间在同一年中，则显示相对日期描述（今天，昨天等），否则显示中文长日期格式
   */
  public static String formatRelativeTime(long seconds) {
    // Current time; both calendars use the default time zone, so today and yesterday are judged by
    // local day boundaries.
    Calendar original = Calendar.getInstance();
    Date date = new Date(seconds * 1000);
    Calendar record = Calendar.getInstance(); 
    record.setTime(date);
    
    StringBuilder date_str = new StringBuilder();
    
    String minute = "";
    // Pads minutes to two digits, so 7 becomes "07"; the hour is appended unpadded, giving e.g.
    // "9:07".
    if(record.get(Calendar.MINUTE) >= 10) {
      minute = String.valueOf(record.get(Calendar.MINUTE));
    } else {
      minute = "0" + String.valueOf(record.get(Calendar.MINUTE));
    }
    
    int month = record.get(Calendar.MONTH)+1;
    int dayOfMonth = record.get(Calendar.DAY_OF_MONTH);
    
    if (original.get(Calendar.YEAR) == record.get(Calendar.YEAR)) {
      // Entered for the same month, or for a record exactly one day of the year earlier, which
      // covers yesterday across a month boundary such as the 1st against the last day of the
      // previous month.
      if (original.get(Calendar.MONTH) == record.get(Calendar.MONTH)
          || original.get(Calendar.DAY_OF_YEAR) - record.get(Calendar.DAY_OF_YEAR) == 1) {
        // Within this branch equal day numbers mean the same day, since adjacent days in different
        // months never share a day number.
        if (original.get(Calendar.DAY_OF_MONTH) == record.get(Calendar.DAY_OF_MONTH)) {
          date_str.append("今天");
          date_str.append(" ");
          date_str.append(record.get(Calendar.HOUR_OF_DAY));
          date_str.append(":");
          date_str.append(minute);
        } else if (original.get(Calendar.DAY_OF_YEAR) - record.get(Calendar.DAY_OF_YEAR) == 1) {
          date_str.append("昨天");
          date_str.append(" ");
          date_str.append(record.get(Calendar.HOUR_OF_DAY));
          date_str.append(":");
          date_str.append(minute);
        } else {
          // Same month but neither today nor yesterday: with now March 5, a record of March 2
          // 14:30 gives "3/2 14:30". Later days of the month, i.e. future records, land here too.
          date_str.append(month);
          date_str.append("/");
          date_str.append(dayOfMonth);
          date_str.append(" ");
          date_str.append(record.get(Calendar.HOUR_OF_DAY));
          date_str.append(":");
          date_str.append(minute);
        }
      } else {
        // Other months of the same year use the same month/day form.
        date_str.append(month);
        date_str.append("/");
        date_str.append(dayOfMonth);
        date_str.append(" ");
        date_str.append(record.get(Calendar.HOUR_OF_DAY));
        date_str.append(":");
        date_str.append(minute);
      }
      
      return date_str.toString();
    } else {
      // Records from any other year, past or future, use the full Chinese date.
      return formatChineseDateTime(seconds);
    }
  }
  
}
