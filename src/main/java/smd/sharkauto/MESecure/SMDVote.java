/*
 * Pairs an int type with a long expiretime under tags 0 and 1, and both are written on every call.
 * SMDVoteGet nests one of these as its info field.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMDVote extends JceStruct {

	static int typeDefault = 0;
	public int type = 0;
	public long expiretime = 0;

	public SMDVote() {
	}

	public SMDVote(int type, long expiretime) {
		this.type = type;
		this.expiretime = expiretime;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(type, 0);
		_os.write(expiretime, 1);
	}

	public void readFrom(JceInputStream _is) {
		type = _is.read(type, 0, false);
		expiretime = _is.read(expiretime, 1, false);
	}

}
