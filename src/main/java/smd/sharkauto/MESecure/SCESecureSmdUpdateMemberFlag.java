/*
 * Carries a ReturnValue, an int scoreAdd and a memberBrief string under tags 0 to 2 over a Jce
 * tagged stream; writeTo and readFrom handle them in the same tag order.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdUpdateMemberFlag extends JceStruct {

	public ReturnValue retVal = null;
	public int scoreAdd = 0;
	public String memberBrief = "";

	public SCESecureSmdUpdateMemberFlag() {
	}

	public SCESecureSmdUpdateMemberFlag(ReturnValue retVal, int scoreAdd,
			String memberBrief) {
		this.retVal = retVal;
		this.scoreAdd = scoreAdd;
		this.memberBrief = memberBrief;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		// scoreAdd is a primitive, so tag 1 is written on every call, including when its value is
		// 0.
		_os.write(scoreAdd, 1);
		if (memberBrief != null) {
			_os.write(memberBrief, 2);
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
		scoreAdd = _is.read(scoreAdd, 1, false);
		memberBrief = _is.readString(2, false);
	}
}
