/*
 * Response with a ReturnValue at tag 0 and a raw list of tag records at tag 1. Null fields are
 * omitted on write. On read, static templates tell the stream what to decode for each tag.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCESecureContactsGetTag extends JceStruct {

	/**
	 * retVal
	 */
	static ReturnValue cache_retVal = new ReturnValue();

	public ReturnValue retVal = null;

	/**
	 * 标签数据
	 */
	static ArrayList cache_tagInfo;

	static {
		// The list holds one SC_ContactsTag so the read call can tell the element type of tag 1;
		// the list is never returned as data itself.
		cache_tagInfo = new ArrayList();
		SC_ContactsTag tmp = new SC_ContactsTag();
		cache_tagInfo.add(tmp);
	}
	public ArrayList tagInfo = null;

	public SCESecureContactsGetTag() {
	}

	public SCESecureContactsGetTag(ReturnValue retVal, ArrayList tagInfo) {
		this.retVal = retVal;
		this.tagInfo = tagInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != retVal) {
			_os.write(retVal, 0);
		}
		if (null != tagInfo) {
			_os.write(tagInfo, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		// The decoded list is untyped, so callers must cast its elements themselves.
		tagInfo = (ArrayList) _is.read(cache_tagInfo, 1, false);
	}
}
