package pelmelix.common.internal.utils;

import android.content.Context;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import java.io.File;
import java.nio.file.Files;

/**
 * 读取云端更新下发的Wup文件：文件头（标签0）为文件id，标签1为数据
 */
public final class WupUtil {

	/**
	 * @param dir 应用私有目录下的目录名
	 * @param fileId 文件id，与文件头不符时不读
	 * @return 读出的proto，没有文件或读不出时为null
	 */
	public static Object loadWupObjectFromFileWithHeader(Context context, String dir, String fileId, JceStruct proto,
			String charset) {
		File file = new File(context.getDir(dir, Context.MODE_PRIVATE), fileId + ".dat");
		if (!file.exists()) {
			return null;
		}
		try {
			JceInputStream is = new JceInputStream(Files.readAllBytes(file.toPath()));
			is.setServerEncoding(charset);
			if (!fileId.equals(is.readString(0, true))) {
				return null;
			}
			return is.read(proto, 1, true);
		} catch (Exception e) {
			return null;
		}
	}
}
