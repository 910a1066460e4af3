/*
 * Response holding only a ReturnValue at tag 0. It is written when non-null and read back using
 * the static instance as the type template.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureFileDeleteByIndex extends JceStruct {

	/**
	 * retVal
	 */
	static ReturnValue cache_retVal = new ReturnValue();

	public ReturnValue retVal = null;

	public SCESecureFileDeleteByIndex() {
	}

	public SCESecureFileDeleteByIndex(ReturnValue retVal) {
		this.retVal = retVal;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != retVal) {
			// A null retVal leaves the encoding with no fields.
			_os.write(retVal, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
	}
}
