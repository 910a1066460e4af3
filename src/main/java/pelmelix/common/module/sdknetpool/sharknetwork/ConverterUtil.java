package pelmelix.common.module.sdknetpool.sharknetwork;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import pelmelix.common.utils.Log;

/**
 * JCE结构与字节之间的转换，字符串统一用UTF-8
 */
public class ConverterUtil {

	private static final String TAG = "ConverterUtil";

	public static byte[] serializable(JceStruct struct) {
		JceOutputStream os = new JceOutputStream();
		os.setServerEncoding("UTF-8");
		struct.writeTo(os);
		return os.toByteArray();
	}

	/**
	 * 把data解码到target中；data为空或解码失败时返回null
	 */
	public static JceStruct getJceStruct(byte[] data, JceStruct target) {
		if (data == null || target == null) {
			return null;
		}
		try {
			JceInputStream is = new JceInputStream(data);
			is.setServerEncoding("UTF-8");
			target.readFrom(is);
			return target;
		} catch (RuntimeException e) {
			Log.e(TAG, "decode " + target.getClass().getSimpleName(), e);
			return null;
		}
	}
}
