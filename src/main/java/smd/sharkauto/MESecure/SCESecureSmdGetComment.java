/*
 * Carries a ReturnValue under tag 0 and a list of SC_SmdComment entries under tag 1 over a Jce
 * tagged stream; writeTo omits null fields and readFrom reads both tags as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCESecureSmdGetComment extends JceStruct {

	public ReturnValue retVal = null;
	public ArrayList comment = null;

	public SCESecureSmdGetComment() {
	}

	public SCESecureSmdGetComment(ReturnValue retVal, ArrayList comment) {
		this.retVal = retVal;
		this.comment = comment;
	}

	public void writeTo(JceOutputStream _os) {
		if (retVal != null) {
			_os.write(retVal, 0);
		}
		if (comment != null) {
			_os.write(comment, 1);
		}
	}

	static ReturnValue cache_retVal;
	static ArrayList cache_comment;
	static {
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
		if (null == cache_comment) {
			cache_comment = new ArrayList();
			// The one element in this prototype list tells the reader that tag 1 holds
			// SC_SmdComment structs.
			SC_SmdComment smdComment = new SC_SmdComment();
			cache_comment.add(smdComment);
		}
	}

	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		comment = (ArrayList) _is.read(cache_comment, 1, false);
	}
}
