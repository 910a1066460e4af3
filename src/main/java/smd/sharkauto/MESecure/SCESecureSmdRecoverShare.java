/*
 * Carries a ReturnValue under tag 0 and the smdSignature string under tag 1 over a Jce tagged
 * stream; writeTo skips null fields and readFrom reads both tags as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdRecoverShare extends JceStruct {

	public ReturnValue retVal = null;
	/**
	 * Starts empty, so a fresh instance still writes tag 1.
	 */
	public String smdSignature = "";

	public SCESecureSmdRecoverShare() {
	}

	public SCESecureSmdRecoverShare(ReturnValue retVal, String smdSignature) {
		this.retVal = retVal;
		this.smdSignature = smdSignature;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		if (smdSignature != null) {
			_os.write(smdSignature, 1);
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
		smdSignature = _is.readString(1, false);
	}
}
