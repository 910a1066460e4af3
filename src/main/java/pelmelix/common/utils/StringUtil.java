package pelmelix.common.utils;

public class StringUtil {

	/**
	 * null变成空串
	 */
	public static String assertNotNullString(String str) {
		return str == null ? "" : str;
	}
}
