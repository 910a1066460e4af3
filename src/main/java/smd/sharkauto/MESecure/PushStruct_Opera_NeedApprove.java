/*
 * Push payload holding only a company id at JCE tag 0, written by writeTo and restored by readFrom
 * from the same tag.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送消息 - 新的审批
 */
public final class PushStruct_Opera_NeedApprove extends JceStruct {

	/**
	 * 企业的helper_cid
	 */
	public int cid = 0;

	public PushStruct_Opera_NeedApprove() {
	}

	public PushStruct_Opera_NeedApprove(int cid) {
		this.cid = cid;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(cid, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The tag is read as optional, so a missing value leaves cid as it was, which is 0 on a
		// new instance.
		cid = (int) _is.read(cid, 0, false);
	}
}
