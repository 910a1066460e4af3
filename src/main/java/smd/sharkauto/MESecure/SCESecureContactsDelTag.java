/*
 * Response holding only a ReturnValue at tag 0. It is written when non-null and read back using
 * the shared static instance as the type template.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureContactsDelTag extends JceStruct {

	/**
	 * retVal
	 */
	static ReturnValue cache_retVal = new ReturnValue();

	public ReturnValue retVal = null;

	public SCESecureContactsDelTag() {
	}

	public SCESecureContactsDelTag(ReturnValue retVal) {
		this.retVal = retVal;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != retVal) {
			// With a null retVal, the struct encodes no fields.
			_os.write(retVal, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
	}
}
