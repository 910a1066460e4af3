/*
 * Maps file extensions to drawable icon ids and classifies names as image or document files. It
 * also offers small string helpers: blank checks, comma joining and splitting of lists, and
 * packing a four-part version string into one int and back. The icon table is filled once by the
 * static block through registerIcon; after that it is only read, by getFileIconRes, which
 * getFileIconResByPath feeds with the text after the last dot. isImageFile and isDocumentFile also
 * pass their argument through getExtension first, so they expect a file name or path rather than a
 * bare extension. measureText returns its two counts in a TextMeasure.
 */
package common.utils;

import android.text.TextUtils;

import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * <p> 
 * Description: 文件类型相关的工具类<br>
 * </p> 
 */
public class FileTypeUtils {
  
  /**
   * Keys are lowercase extensions and values are Integer drawable ids; it is filled only from the
   * static block below, and registering the same extension twice would keep the later id.
   */
  private static final Map iconByExtension = new HashMap();
  static {
    registerIcon(new String[] { "doc" }, R.drawable.file_icon_doc);
    registerIcon(new String[] { "docx" }, R.drawable.file_icon_docx);
    registerIcon(new String[] { "flv" }, R.drawable.file_icon_flv);
    registerIcon(new String[] { "mov" }, R.drawable.file_icon_mov);
    registerIcon(new String[] { "mp4" }, R.drawable.file_icon_mp4);
    registerIcon(new String[] { "pdf" }, R.drawable.file_icon_pdf);
    registerIcon(new String[] { "ppt" }, R.drawable.file_icon_ppt);
    registerIcon(new String[] { "pptx" }, R.drawable.file_icon_pptx);
    registerIcon(new String[] { "rar" }, R.drawable.file_icon_rar);
    registerIcon(new String[] { "txt" }, R.drawable.file_icon_txt);
    registerIcon(new String[] { "xls" }, R.drawable.file_icon_xls);
    registerIcon(new String[] { "xlsx" }, R.drawable.file_icon_xlsx);
    registerIcon(new String[] { "zip" }, R.drawable.file_icon_zip);
    registerIcon(new String[] { "jpg" }, R.drawable.file_icon_jpg);
    registerIcon(new String[] { "jpeg" }, R.drawable.file_icon_jpeg);
    registerIcon(new String[] { "png" }, R.drawable.file_icon_png);
    registerIcon(new String[] { "wps" }, R.drawable.file_icon_wps);
    registerIcon(new String[] { "pps" }, R.drawable.file_icon_pps);
    registerIcon(new String[] { "gif" }, R.drawable.file_icon_gif);
  }
  
  /**
   * Public and mutable; isDocumentFile reads it on every call, and entries must be lowercase and
   * without the dot to match.
   */
  public static String[] documentExtensions = {"txt", "doc", "docx", 
      "ppt", "pptx", "pps", "xls", "xlsx", "pdf", "mp3"};
  
  /**
   * Lowercases each extension so that lookups in getFileIconRes, which lowercase their key too,
   * ignore case; a null array is skipped.
   */
  private static void registerIcon(String[] exts, int iconId) {
    if (exts != null) {
      for (String ext : exts) {
        iconByExtension.put(ext.toLowerCase(), iconId);
      }
    }
  }
  
  /**
   * trim removes leading and trailing chars up to U+0020, so null, an empty string and a run of
   * spaces are all blank.
   */
  public static boolean isBlank(final String content) {
    return content == null || "".equals(content.trim());
  }
  
  public static boolean isNotBlank(final String content) {
    return content != null && ! "".equals(content.trim());
  }
  
  /**
   * Equal references, including both null, match at once; a single null or differing lengths fail
   * fast; two Strings use String.equals; any other pair is compared char by char, so a String and
   * a StringBuilder holding the same text are equal.
   */
  public static boolean contentEquals(CharSequence cs1, CharSequence cs2) {
    if (cs1 == cs2) return true;
    if (cs1 == null || cs2 == null) return false;
    int length = cs1.length();
    if (length != cs2.length()) return false;
    if (cs1 instanceof String && cs2 instanceof String) return cs1.equals(cs2);
    for (int i=0; i<length; ++i) {
      if (cs1.charAt(i) != cs2.charAt(i)) return false;
    }
    return true;
  }
  
  public static int getFileIconRes(String fileExt) {
    // fileExt must be non-null; the key is lowercased, so "PDF" finds the pdf icon, while an
    // unregistered or empty extension such as "bmp" yields file_icon_default.
    Integer id = (Integer) iconByExtension.get(fileExt.toLowerCase());
    return id != null ? id.intValue() : R.drawable.file_icon_default;
  }
  
  public static int getFileIconResByPath(String path) {
    String ext = getExtension(path);
    return getFileIconRes(ext);
  }
  
  /**
   * Takes everything after the last dot anywhere in the path and returns an empty string when
   * there is none; separators are not checked, so "dir.v2/readme" gives "v2/readme". path must be
   * non-null.
   */
  public static String getExtension(String path) {
    String ext = "";
    int pos = path.lastIndexOf('.');
    if (pos != -1) {
      ext = path.substring(pos + 1, path.length());
    }
    return ext;
  }
  
  /**
   * The argument goes through getExtension, so "photo.JPG" is true while a bare "jpg", having no
   * dot, becomes empty and is false.
   */
  public static boolean isImageFile(String fileExt) {
    fileExt = getExtension(fileExt).toLowerCase();
    if (isNotBlank(fileExt)) {
      if (fileExt.equals("jpg") || fileExt.equals("jpeg") 
          || fileExt.equals("gif") || fileExt.equals("png") 
          || fileExt.equals("bmp") || fileExt.equals("wbmp")) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean isDocumentFile(String fileExt) {
    fileExt = getExtension(fileExt).toLowerCase();
    if (isNotBlank(fileExt)) {
      for (String ext : documentExtensions) {
        if (fileExt.equals(ext)) 
          return true;
      }
    }
    return false;
  }
  
  /**
   * 用逗号链接多个数字
   * @return 链接好的字符串
   */
  public static String joinDoubles(List list) {
    // Returns null, not an empty string, for a null or empty list; elements are appended by their
    // string form, so [1.5, 2.0] gives "1.5,2.0" and a null element gives "null".
    String ids = null;
    if (list != null && list.size() > 0) {
      StringBuilder sb = new StringBuilder();
      for(Object obj : list) {
        sb.append(obj);
        sb.append(",");
      }
      // Removes the comma left after the last element; the list is known to be non-empty here.
      sb.deleteCharAt(sb.length() -1);
      ids = sb.toString();
    }
    return ids;
  }
  
  /**
   * 拆分逗号分隔的数字
   * @param joinedNums 链接好的字符串
   * @return ArrayList&lt;Double&gt;
   */
  public static ArrayList splitDoubles(String joinedNums) {
    ArrayList list = new ArrayList();
    if (isNotBlank(joinedNums)) {
      // split drops trailing empty tokens, so "1,2," yields two tokens, while "1,,2" yields an
      // empty middle token that fails to parse.
      String[] str = joinedNums.split(",");
      for (String s : str) {
        Double ans = null;
        try {
          ans = Double.parseDouble(s);
        } catch (Exception e) { continue; }
        list.add(ans);
      }
    }
    return list;
  }
  
  /**
   * 用逗号链接多个字符串
   * @return 链接好的字符串
   */
  public static String joinStrings(List list) {
    // Same joining as joinDoubles, with null for a null or empty list; elements that themselves
    // contain commas will not split back into the same list.
    String str = null;
    if (list != null && list.size() > 0) {
      StringBuilder sb = new StringBuilder();
      for(Object obj : list) {
        sb.append(obj);
        sb.append(",");
      }
      sb.deleteCharAt(sb.length() -1);
      str = sb.toString();
    }
    return str;
  }
  
  /**
   * 拆分逗号分隔的字符串
   * @param joinedStrs 链接好的字符串
   * @return ArrayList&lt;String&gt;
   */
  public static ArrayList splitStrings(String joinedStrs) {
    ArrayList list = new ArrayList();
    if (isNotBlank(joinedStrs)) {
      // Tokens are kept untrimmed; empty inner tokens stay, so "a,,b" gives three entries, but
      // trailing empty ones are dropped by split.
      String[] strs = joinedStrs.split(",");
      for (String s : strs) {
        list.add(s);
      }
    }
    return list;
  }
  
  /** 
   * 功能: 把版本号字符串（a.b.c.d）转换为整数
   */
  public static int versionToInt(String version) {
    int ans = 0;
    // Expects at least four dot-separated integer parts; anything after the fourth part is
    // ignored.
    String[] num_str = version.split("\\.");
    if (num_str == null || num_str.length == 0) {
      return ans;
    }
    
    int a1 = Integer.valueOf(num_str[0]);
    int a2 = Integer.valueOf(num_str[1]);
    int a3 = Integer.valueOf(num_str[2]);
    int a4 = Integer.valueOf(num_str[3]);
    
    ans = (a1 * 100 + a2) * 100 + a3;
    ans = ans * 10000 + a4;
    
    return ans;
  }
  
  
  /** 
   * 功能: 把整数转换回版本号字符串（a.b.c.d）
   */
  public static String intToVersion(int version) {
    int a4 = version % 10000;
    int a3 = (version - a4) / 10000 % 100;
    int a2 = ((version - a4) / 10000 - a3) / 100 % 100;
    int a1 = (((version - a4) / 10000 - a3) / 100 - a2) / 100;
    
    return (a1 + "." + a2 + "." + a3 + "." + a4);
  }
  
  
  /** 
   * 功能: 计算文本长度及超出bodyLen的长度
   */
  public static TextMeasure measureText(String text, int bodyLen) {
    TextMeasure result = new TextMeasure();
    // null and an empty string both measure 0; overflow is the part past bodyLen and is never
    // negative, e.g. 12 chars with bodyLen 10 give length 12 and overflow 2.
    int dLen = TextUtils.isEmpty(text) ? 0 : text.length();
    int overLen = dLen > bodyLen ? dLen - bodyLen : 0;
    result.length = dLen;
    result.overflow = overLen;
    return result;
  }
  
}
