/*
 * Carries a ReturnValue, an int userId and a token string under tags 0 to 2 over a Jce tagged
 * stream, written and read in that tag order.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdMobileLogin extends JceStruct {

	public ReturnValue retVal = null;
	public int userId = 0;
	public String token = "";

	public SCESecureSmdMobileLogin() {
	}

	public SCESecureSmdMobileLogin(ReturnValue retVal, int userId, String token) {
		this.retVal = retVal;
		this.userId = userId;
		this.token = token;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		// The int has no null check, so tag 1 is always written, with 0 for a fresh instance.
		_os.write(userId, 1);
		if (token != null) {
			_os.write(token, 2);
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
		userId = _is.read(userId, 1, false);
		token = _is.readString(2, false);
	}
}
