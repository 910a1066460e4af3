/*
 * Carries a ReturnValue under tag 0 and a list of SC_ClientVersionInfo entries under tag 1 over a
 * Jce tagged stream, plus equality, cloning and text display. writeTo emits each non-null field in
 * tag order; readFrom builds the static prototypes on first use, then reads tag 0 before tag 1,
 * both as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCESecureSysGetClientVersionInfo extends JceStruct
		implements Cloneable {

	public String className() {
		return "MESecure.SCESecureSysGetClientVersionInfo";
	}

	public String fullClassName() {
		return "smd.sharkauto.MESecure.SCESecureSysGetClientVersionInfo";
	}

	public SCESecureSysGetClientVersionInfo() {

	}

	public SCESecureSysGetClientVersionInfo(ReturnValue retVal,
			ArrayList verInfo) {
		this.retVal = retVal;
		this.verInfo = verInfo;
	}

	public ReturnValue getRetVal() {
		return retVal;
	}

	public void setRetVal(ReturnValue retVal) {
		this.retVal = retVal;
	}

	public ArrayList getVerInfo() {
		return verInfo;
	}

	public void setVerInfo(ArrayList verInfo) {
		this.verInfo = verInfo;
	}

	public ReturnValue retVal = null;

	public ArrayList verInfo = null;

	/**
	 * Equal only to another instance whose retVal and verInfo both match under JceUtil.equals;
	 * null or any other type gives false.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof SCESecureSysGetClientVersionInfo)) {
			return false;
		}

		SCESecureSysGetClientVersionInfo t = (SCESecureSysGetClientVersionInfo) o;
		return (JceUtil.equals(this.retVal, t.retVal) && JceUtil.equals(
				this.verInfo, t.verInfo));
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

		if (null != this.verInfo) {
			_os.write(this.verInfo, 1);
		}
	}

	static ReturnValue cache_retVal;

	static ArrayList cache_verInfo;

	/**
	 * Each prototype is checked on its own, so later calls reuse it instead of allocating again.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
		this.retVal = (ReturnValue) _is.read(cache_retVal, 0, false);

		if (null == cache_verInfo) {
			cache_verInfo = new ArrayList();
			// The list prototype holds one sample element so the reader knows tag 1 is a list of
			// SC_ClientVersionInfo structs.
			SC_ClientVersionInfo versionInfo = new SC_ClientVersionInfo();
			cache_verInfo.add(versionInfo);
		}
		this.verInfo = (ArrayList) _is.read(cache_verInfo, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retVal, "retVal");
		_ds.display(this.verInfo, "verInfo");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true for retVal and false for the last field, so a separator is appended
		// only between the two.
		_ds.displaySimple(this.retVal, true);
		_ds.displaySimple(this.verInfo, false);
	}

}
