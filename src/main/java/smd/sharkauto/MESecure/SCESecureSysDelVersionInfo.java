/*
 * Carries a single ReturnValue under tag 0 over a Jce tagged stream and adds the Jce helper
 * members: name lookup, equality, cloning and text display. writeTo skips a null retVal; readFrom
 * creates the shared ReturnValue prototype on its first call and then reads tag 0 as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCESecureSysDelVersionInfo extends JceStruct implements
		Cloneable {

	/**
	 * Returns the package-qualified short name, while fullClassName gives the complete Java name.
	 */
	public String className() {
		return "MESecure.SCESecureSysDelVersionInfo";
	}

	public String fullClassName() {
		return "smd.sharkauto.MESecure.SCESecureSysDelVersionInfo";
	}

	public SCESecureSysDelVersionInfo() {

	}

	public SCESecureSysDelVersionInfo(ReturnValue retVal) {
		this.retVal = retVal;
	}

	public ReturnValue getRetVal() {
		return retVal;
	}

	public void setRetVal(ReturnValue retVal) {
		this.retVal = retVal;
	}

	public ReturnValue retVal = null;

	/**
	 * Non-instances, including null, compare unequal; otherwise retVal is compared through
	 * JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof SCESecureSysDelVersionInfo)) {
			return false;
		}

		SCESecureSysDelVersionInfo t = (SCESecureSysDelVersionInfo) o;
		return (JceUtil.equals(this.retVal, t.retVal));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.retVal) {
			_os.write(this.retVal, 0);
		}
	}

	static ReturnValue cache_retVal;

	public void readFrom(JceInputStream _is) {
		// The prototype is static, so it is built on the first decode and reused by every later
		// instance.
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
		this.retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retVal, "retVal");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.retVal, false);
	}

}
