/*
 * Wraps one map under tag 0, and writeTo omits the tag when typeErrMsg is null. The static
 * typeErrMsgTemplate gives the reader a sample of the map's key and value types.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGSL_SmdRedunInfo extends JceStruct {

	static Map typeErrMsgTemplate = new HashMap();

	static {
		// The single Integer-to-String entry serves only as a type sample, so the reader decodes
		// keys as Integer and values as String.
		Integer mk_0 = 0;
		String mv_0 = "";
		typeErrMsgTemplate.put(mk_0, mv_0);
	}

	public Map typeErrMsg = null;

	public SGSL_SmdRedunInfo() {
	}

	public SGSL_SmdRedunInfo(Map typeErrMsg) {
		this.typeErrMsg = typeErrMsg;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != typeErrMsg) {
			_os.write(typeErrMsg, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		typeErrMsg = (Map) _is.read(typeErrMsgTemplate, 0, false);
	}

}
