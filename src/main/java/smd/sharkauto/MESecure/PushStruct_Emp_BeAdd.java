/*
 * Push payload pairing a user id with a company id, written as JCE tags 0 and 1 in that order and
 * read back from the same tags.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 被加入公司
 */
public final class PushStruct_Emp_BeAdd extends JceStruct {

	/**
	 * 用户“自己”的UID
	 */
	public int uid = 0;

	/**
	 * 公司的helper_cid
	 */
	public int cid = 0;

	public PushStruct_Emp_BeAdd() {
	}

	/**
	 * For example, new PushStruct_Emp_BeAdd(7, 42) writes 7 under tag 0 and 42 under tag 1.
	 */
	public PushStruct_Emp_BeAdd(int uid, int cid) {
		this.uid = uid;
		this.cid = cid;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		_os.write(cid, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		uid = (int) _is.read(uid, 0, false);
		cid = (int) _is.read(cid, 1, false);
	}
}
