/*
 * Holds three strings under tags 0, 1 and 2. writeTo emits only the non-null ones, so an object
 * with all three set to null serializes with no tags at all. readFrom treats every tag as
 * optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGLC_UserInfo extends JceStruct {

	public String sUserId = "";
	public String portrait = "";
	public String name = "";

	public SGLC_UserInfo() {
	}

	public SGLC_UserInfo(String sUserId, String portrait, String name) {
		this.sUserId = sUserId;
		this.portrait = portrait;
		this.name = name;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != sUserId) {
			_os.write(sUserId, 0);
		}
		if (null != portrait) {
			_os.write(portrait, 1);
		}
		if (null != name) {
			_os.write(name, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		sUserId = _is.readString(0, false);
		portrait = _is.readString(1, false);
		name = _is.readString(2, false);
	}

}
