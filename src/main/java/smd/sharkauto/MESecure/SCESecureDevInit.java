/*
 * Response holding only a ReturnValue at tag 0. Unlike its siblings, the read template is created
 * lazily on the first readFrom call.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureDevInit extends JceStruct {

	/**
	 * retVal
	 */
	static ReturnValue cache_retVal;

	public ReturnValue retVal = null;

	public SCESecureDevInit() {
	}

	public SCESecureDevInit(ReturnValue retVal) {
		this.retVal = retVal;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != retVal) {
			_os.write(retVal, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The template is built once, before its first use as the read type, and then reused by
		// later calls.
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
	}
}
