/*
 * Carries a ReturnValue under tag 0 and a verifyCode string under tag 1 over a Jce tagged stream;
 * writeTo skips null fields and readFrom reads both tags as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdSendVerifyCode extends JceStruct {

	public ReturnValue retVal = null;
	public String verifyCode = "";

	public SCESecureSmdSendVerifyCode() {
	}

	public SCESecureSmdSendVerifyCode(ReturnValue retVal, String verifyCode) {
		this.retVal = retVal;
		this.verifyCode = verifyCode;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		if (verifyCode != null) {
			_os.write(verifyCode, 1);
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
		// Tag 1 here must match the tag writeTo uses for verifyCode, or the value will not
		// round-trip.
		verifyCode = _is.readString(1, false);
	}
}
