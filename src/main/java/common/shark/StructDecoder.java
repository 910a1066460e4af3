/*
 * Turns a hex string into the JCE push structure registered under a type key. The class is
 * instantiated reflectively and then reads its own fields from the decoded bytes.
 */
package common.shark;

import com.qq.taf.jce.HexUtil;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import common.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;

import smd.sharkauto.MESecure.PushStruct_Smd_Comment;
import smd.sharkauto.MESecure.PushStruct_Smd_ReadPush;

/**
 * 根据类型标识把十六进制数据解码为对应的推送结构
 */
public class StructDecoder {

	/**
	 * Each registered class must have an accessible no-argument constructor for newInstance.
	 */
	private static HashMap structClasses = new HashMap();
	static {
		structClasses.put("A", PushStruct_Smd_Comment.class);
		structClasses.put("B", PushStruct_Smd_ReadPush.class);
	}

	/**
	 * Returns null for an unknown type, or when construction or reading throws, after logging the
	 * message. Hex conversion runs before the try, so its failures propagate.
	 */
	public static JceStruct decode(String type, String hexData) {
		byte[] bytes = HexUtil.hexStr2Bytes(hexData);
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		JceInputStream istream = new JceInputStream(buffer);
		JceStruct pushStruct = null;
		try {
			if (structClasses.containsKey(type)) {
				Class structClass = (Class) structClasses.get(type);
				pushStruct = (JceStruct) structClass.newInstance();
				pushStruct.readFrom(istream);
			}
		} catch (Exception e) {
			LogUtils.error("Jce decode error", e.getMessage());
		}
		return pushStruct;
	}
}
