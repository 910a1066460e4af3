/*
 * Response with a ReturnValue at tag 0 and a tag id string at tag 1. writeTo skips null fields,
 * and readFrom uses the static ReturnValue as the read template.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureContactsCreateTag extends JceStruct {

	/**
	 * retVal
	 */
	static ReturnValue cache_retVal = new ReturnValue();

	public ReturnValue retVal = null;

	/**
	 * 标签Id
	 */
	public String sTagId = "";

	public SCESecureContactsCreateTag() {
	}

	public SCESecureContactsCreateTag(ReturnValue retVal, String sTagId) {
		this.retVal = retVal;
		this.sTagId = sTagId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != retVal) {
			_os.write(retVal, 0);
		}
		// A null sTagId produces no tag 1 at all, rather than an empty string.
		if (null != sTagId) {
			_os.write(sTagId, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		// The tag id is read without a default, so its result comes only from readString.
		sTagId = _is.readString(1, false);
	}
}
