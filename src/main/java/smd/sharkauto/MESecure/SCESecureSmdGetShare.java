/*
 * Carries a ReturnValue, one SC_SmdInfo and two owner strings under tags 0 to 3 over a Jce tagged
 * stream. writeTo emits each non-null field in tag order, and readFrom decodes the same tags as
 * optional, using static prototypes for the two struct fields.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdGetShare extends JceStruct {

	public ReturnValue retVal = null;
	public SC_SmdInfo shareInfo = null;
	/**
	 * Both owner strings start as empty rather than null, so a fresh instance still writes tags 2
	 * and 3.
	 */
	public String ownerName = "";
	public String ownerPortrait = "";

	public SCESecureSmdGetShare() {
	}

	public SCESecureSmdGetShare(ReturnValue retVal, SC_SmdInfo shareInfo,
			String ownerName, String ownerPortrait) {
		this.retVal = retVal;
		this.shareInfo = shareInfo;
		this.ownerName = ownerName;
		this.ownerPortrait = ownerPortrait;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		if (shareInfo != null) {
			_os.write(shareInfo, 1);
		}
		if (ownerName != null) {
			_os.write(ownerName, 2);
		}
		if (ownerPortrait != null) {
			_os.write(ownerPortrait, 3);
		}
	}

	static ReturnValue cache_retVal;
	static SC_SmdInfo cache_shareInfo;
	static {
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
		if (null == cache_shareInfo) {
			cache_shareInfo = new SC_SmdInfo();
		}
	}

	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		shareInfo = (SC_SmdInfo) _is.read(cache_shareInfo, 1, false);
		ownerName = _is.readString(2, false);
		ownerPortrait = _is.readString(3, false);
	}
}
