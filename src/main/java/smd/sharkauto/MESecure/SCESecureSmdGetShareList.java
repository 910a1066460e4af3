/*
 * Carries a ReturnValue, a list of SC_SmdInfo entries and an SGSL_SmdRedunInfo under tags 0, 1 and
 * 2 over a Jce tagged stream. writeTo skips null fields, and readFrom reads all three tags as
 * optional in the same ascending order, guided by prototypes created once in the static block.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCESecureSmdGetShareList extends JceStruct {

	public ReturnValue retVal = null;
	public ArrayList shareInfo = null;
	public SGSL_SmdRedunInfo redunInfo = null;

	public SCESecureSmdGetShareList() {
	}

	public SCESecureSmdGetShareList(ReturnValue retVal, ArrayList shareInfo,
			SGSL_SmdRedunInfo redunInfo) {
		this.retVal = retVal;
		this.shareInfo = shareInfo;
		this.redunInfo = redunInfo;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		if (shareInfo != null) {
			_os.write(shareInfo, 1);
		}
		if (redunInfo != null) {
			_os.write(redunInfo, 2);
		}
	}

	static ReturnValue cache_retVal;
	static ArrayList cache_shareInfo;
	static SGSL_SmdRedunInfo cache_redunInfo;
	static {
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
		if (null == cache_shareInfo) {
			cache_shareInfo = new ArrayList();
			// The list prototype needs one sample element so the reader knows tag 1 holds
			// SC_SmdInfo structs.
			SC_SmdInfo smdInfo = new SC_SmdInfo();
			cache_shareInfo.add(smdInfo);
		}
		if (null == cache_redunInfo) {
			cache_redunInfo = new SGSL_SmdRedunInfo();
		}
	}

	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		shareInfo = (ArrayList) _is.read(cache_shareInfo, 1, false);
		redunInfo = (SGSL_SmdRedunInfo) _is.read(cache_redunInfo, 2, false);
	}
}
