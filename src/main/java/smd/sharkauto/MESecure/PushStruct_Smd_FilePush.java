/*
 * Same one-field layout as the comment push: a long share id at tag 0, written and read under that
 * tag.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送给文件归属人 - 保险柜文件情况
 */
public final class PushStruct_Smd_FilePush extends JceStruct {

	/**
	 * 共享id
	 */
	public long shareId = 0;

	public PushStruct_Smd_FilePush() {
	}

	public PushStruct_Smd_FilePush(long shareId) {
		this.shareId = shareId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(shareId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// If tag 0 is missing, shareId keeps its current value, which is 0 unless the constructor
		// set it.
		shareId = (long) _is.read(shareId, 0, false);
	}
}
