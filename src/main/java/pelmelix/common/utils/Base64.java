package pelmelix.common.utils;

/**
 * Base64编解码，flags同android.util.Base64
 */
public final class Base64 {

	public static byte[] decode(byte[] input, int flags) {
		return android.util.Base64.decode(input, flags);
	}

	public static String encodeToString(byte[] input, int flags) {
		return android.util.Base64.encodeToString(input, flags);
	}
}
