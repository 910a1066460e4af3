/*
 * Push payload holding one long share id at JCE tag 0. readFrom reads it back as optional, using
 * the current value as the default.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送给共享的所有参与用户 - 新的评论
 */
public final class PushStruct_Smd_Comment extends JceStruct {

	/**
	 * 共享id
	 */
	public long shareId = 0;

	public PushStruct_Smd_Comment() {
	}

	public PushStruct_Smd_Comment(long shareId) {
		this.shareId = shareId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The long overload is used here, matching the (long) cast on the read side.
		_os.write(shareId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		shareId = (long) _is.read(shareId, 0, false);
	}
}
