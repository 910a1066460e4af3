/*
 * Carries only a ReturnValue under tag 0 over a Jce tagged stream; writeTo omits it when null, and
 * readFrom reads it as optional using a prototype created at class load.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdLogout extends JceStruct {

	public ReturnValue retVal = null;

	public SCESecureSmdLogout() {
	}

	public SCESecureSmdLogout(ReturnValue retVal) {
		this.retVal = retVal;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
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
	}
}
