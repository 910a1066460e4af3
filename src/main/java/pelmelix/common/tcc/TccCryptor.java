package pelmelix.common.tcc;

/**
 * SDK本地数据的对称加密：字节按密钥循环异或（key为null时用SDK密钥），数值与固定掩码异或。
 * 加密两次即还原。
 */
public final class TccCryptor {

	private static final byte[] SDK_KEY = "pelmelix.tcc".getBytes();
	private static final long MASK = 0x5A3C96E1D2B4F087L;

	public static byte[] encrypt(byte[] data, byte[] key) {
		if (data == null) {
			return null;
		}
		byte[] k = key == null || key.length == 0 ? SDK_KEY : key;
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) (data[i] ^ k[i % k.length]);
		}
		return out;
	}

	public static byte[] decrypt(byte[] data, byte[] key) {
		return encrypt(data, key);
	}

	public static boolean encryptBoolean(boolean value) {
		return !value;
	}

	public static boolean decryptBoolean(boolean value) {
		return !value;
	}

	public static int encryptInt(int value) {
		return value ^ (int) MASK;
	}

	public static int decryptInt(int value) {
		return encryptInt(value);
	}

	public static long encryptLong(long value) {
		return value ^ MASK;
	}

	public static long decryptLong(long value) {
		return encryptLong(value);
	}
}
