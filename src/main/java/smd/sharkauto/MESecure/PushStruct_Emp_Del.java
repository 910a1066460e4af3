/*
 * Push payload with the same layout as the be-added message: a user id at tag 0 and a company id
 * at tag 1, both optional on read.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 从公司中改变成员状态
 */
public final class PushStruct_Emp_Del extends JceStruct {

	/**
	 * 用户“自己”的UID
	 */
	public int uid = 0;

	/**
	 * 企业的helper_cid
	 */
	public int cid = 0;

	public PushStruct_Emp_Del() {
	}

	public PushStruct_Emp_Del(int uid, int cid) {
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
		// Each read passes the field's current value as its default, so an absent tag leaves that
		// field unchanged.
		uid = (int) _is.read(uid, 0, false);
		cid = (int) _is.read(cid, 1, false);
	}
}
