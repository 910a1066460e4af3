/*
 * Push payload carrying one int member id under JCE tag 0. writeTo and readFrom must use the same
 * tag so both ends agree.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送消息 - 新增成员
 */
public final class PushStruct_Emp_Add extends JceStruct {

	/**
	 * 新增的成员UID
	 */
	public int newUId = 0;

	public PushStruct_Emp_Add() {
	}

	public PushStruct_Emp_Add(int newUId) {
		this.newUId = newUId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(newUId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current value is passed as the optional default, so if tag 0 is absent, newUId keeps
		// it.
		newUId = (int) _is.read(newUId, 0, false);
	}
}
