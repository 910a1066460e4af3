/*
 * Carries a ReturnValue under tag 0 and a list of SGLC_UserInfo entries under tag 1 over a Jce
 * tagged stream; writeTo omits null fields and readFrom reads both tags as optional, so a missing
 * tag is not an error.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCESecureSmdGetLastContact extends JceStruct {

	public ReturnValue retVal = null;
	public ArrayList lastContact = null;

	public SCESecureSmdGetLastContact() {
	}

	public SCESecureSmdGetLastContact(ReturnValue retVal, ArrayList lastContact) {
		this.retVal = retVal;
		this.lastContact = lastContact;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		if (lastContact != null) {
			_os.write(lastContact, 1);
		}
	}

	static ReturnValue cache_retVal;
	static ArrayList cache_lastContact;
	static {
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
		if (null == cache_lastContact) {
			cache_lastContact = new ArrayList();
			// This single prototype element tells the reader which struct type to build for each
			// list item at tag 1.
			SGLC_UserInfo userInfo = new SGLC_UserInfo();
			cache_lastContact.add(userInfo);
		}
	}

	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		lastContact = (ArrayList) _is.read(cache_lastContact, 1, false);
	}
}
