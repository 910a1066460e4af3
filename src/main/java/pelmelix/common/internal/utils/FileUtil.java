package pelmelix.common.internal.utils;

import android.content.Context;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pelmelix.common.tcc.TccCryptor;

/**
 * SDK的文件读写。Wup文件是JCE列表；加密文件可以明文版本号"1.0.0"开头，其后为若干段，每段为长度加TccCryptor密文。
 */
public final class FileUtil {

	/** 加密文件开头可有的明文版本号 */
	private static final byte[] ENCRYPT_FILE_VERSION = "1.0.0".getBytes();

	/**
	 * @return 文件内容，读不到时为null
	 */
	public static String readFile(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()));
		} catch (IOException e) {
			return null;
		}
	}

	public static boolean isFileExist(String path) {
		return path != null && new File(path).exists();
	}

	/**
	 * 读取应用私有目录dir下的file，proto为列表元素的样本；没有文件或读不出时为null
	 */
	@SuppressWarnings("unchecked")
	public static <T extends JceStruct> ArrayList<T> loadWupObjectListFromFile(Context context, String dir,
			String file, T proto) {
		try {
			byte[] data = Files.readAllBytes(new File(context.getDir(dir, Context.MODE_PRIVATE), file).toPath());
			return (ArrayList<T>) new JceInputStream(data).read(Collections.singletonList(proto), 0, true);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @return 0 成功，-1 失败
	 */
	public static int writeWupDataToFile(Context context, List<? extends JceStruct> list, String dir, String file) {
		JceOutputStream os = new JceOutputStream();
		os.write(list, 0);
		return write2File(new File(context.getDir(dir, Context.MODE_PRIVATE), file), os.toByteArray(), false) ? 0 : -1;
	}

	public static boolean write2File(File file, byte[] data, boolean append) {
		try (OutputStream out = new FileOutputStream(file, append)) {
			out.write(data);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 把data加密成一段写入（append为false时先清空文件）
	 */
	public static boolean write2FileWithEncrypt(Context context, File file, byte[] data, boolean append) {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file, append))) {
			byte[] encrypted = TccCryptor.encrypt(data, null);
			out.writeInt(encrypted.length);
			out.write(encrypted);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 跳过文件开头的明文版本号，逐段解密写入out
	 */
	public static boolean readFileWithEncrypt(Context context, File file, OutputStream out) {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
			byte[] head = new byte[ENCRYPT_FILE_VERSION.length];
			in.mark(head.length);
			if (in.read(head) != head.length || !Arrays.equals(head, ENCRYPT_FILE_VERSION)) {
				in.reset();
			}
			for (;;) {
				int length;
				try {
					length = in.readInt();
				} catch (EOFException end) {
					return true;
				}
				byte[] block = new byte[length];
				in.readFully(block);
				out.write(TccCryptor.decrypt(block, null));
			}
		} catch (IOException e) {
			return false;
		}
	}
}
