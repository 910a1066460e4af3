package pelmelix.common.utils;

/**
 * SDK日志，输出到android.util.Log；f 为需要留存的关键日志
 */
public class Log {

	public static void v(String tag, String msg) {
		android.util.Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		android.util.Log.w(tag, msg);
	}

	public static void w(String tag, String msg, Throwable t) {
		android.util.Log.w(tag, msg, t);
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}

	public static void e(String tag, Throwable t) {
		android.util.Log.e(tag, "", t);
	}

	public static void e(String tag, String msg, Throwable t) {
		android.util.Log.e(tag, msg, t);
	}

	public static void f(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
