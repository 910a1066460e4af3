/*
 * Carries a ReturnValue under tag 0 followed by four strings (portrait, name, mobile and wxId)
 * under tags 1 to 4 over a Jce tagged stream; readFrom decodes them as optional in the same order
 * that writeTo emits them.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdGetUserInfo extends JceStruct {

	public ReturnValue retVal = null;
	/**
	 * The strings default to empty, not null, so writeTo emits all four string tags unless a
	 * caller sets one to null.
	 */
	public String portrait = "";
	public String name = "";
	public String mobile = "";
	public String wxId = "";

	public SCESecureSmdGetUserInfo() {
	}

	public SCESecureSmdGetUserInfo(ReturnValue retVal, String portrait,
			String name, String mobile, String wxId) {
		this.retVal = retVal;
		this.portrait = portrait;
		this.name = name;
		this.mobile = mobile;
		this.wxId = wxId;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		if (portrait != null) {
			_os.write(portrait, 1);
		}
		if (name != null) {
			_os.write(name, 2);
		}
		if (mobile != null) {
			_os.write(mobile, 3);
		}
		if (wxId != null) {
			_os.write(wxId, 4);
		}
	}

	static ReturnValue cache_retVal;
	static {
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
	}

	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		portrait = _is.readString(1, false);
		name = _is.readString(2, false);
		mobile = _is.readString(3, false);
		wxId = _is.readString(4, false);
	}
}
