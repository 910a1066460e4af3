/*
 * Carries a ReturnValue under tag 0 and a list of SC_CreatePageOptionItem entries under tag 1 over
 * a Jce tagged stream, together with equality, cloning and text display helpers. writeTo skips
 * null fields; readFrom creates the static prototypes lazily and decodes tag 0, then tag 1, as
 * optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCESecureSysGetCreatePageOption extends JceStruct implements
		Cloneable {

	public String className() {
		return "MESecure.SCESecureSysGetCreatePageOption";
	}

	public String fullClassName() {
		return "smd.sharkauto.MESecure.SCESecureSysGetCreatePageOption";
	}

	public SCESecureSysGetCreatePageOption() {

	}

	public SCESecureSysGetCreatePageOption(ReturnValue retVal,
			ArrayList options) {
		this.retVal = retVal;
		this.options = options;
	}

	public ReturnValue getRetVal() {
		return retVal;
	}

	public void setRetVal(ReturnValue retVal) {
		this.retVal = retVal;
	}

	public ArrayList getOptions() {
		return options;
	}

	public void setOptions(ArrayList options) {
		this.options = options;
	}

	public ReturnValue retVal = null;

	public ArrayList options = null;

	/**
	 * Instances match only when both retVal and options are equal under JceUtil.equals; null or
	 * another class returns false.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof SCESecureSysGetCreatePageOption)) {
			return false;
		}

		SCESecureSysGetCreatePageOption t = (SCESecureSysGetCreatePageOption) o;
		return (JceUtil.equals(this.retVal, t.retVal) && JceUtil.equals(
				this.options, t.options));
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

		if (null != this.options) {
			_os.write(this.options, 1);
		}
	}

	static ReturnValue cache_retVal;

	static ArrayList cache_options;

	public void readFrom(JceInputStream _is) {
		if (null == cache_retVal) {
			cache_retVal = new ReturnValue();
		}
		this.retVal = (ReturnValue) _is.read(cache_retVal, 0, false);

		// Built once on the first decode; its single SC_CreatePageOptionItem tells the reader what
		// type each list element at tag 1 has.
		if (null == cache_options) {
			cache_options = new ArrayList();
			SC_CreatePageOptionItem optionItem = new SC_CreatePageOptionItem();
			cache_options.add(optionItem);
		}
		this.options = (ArrayList) _is.read(cache_options, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// display writes each field with its name at the given indent level, while displaySimple
		// below passes no field names.
		_ds.display(this.retVal, "retVal");
		_ds.display(this.options, "options");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true after retVal and false after options, so a separator falls only between
		// the two fields.
		_ds.displaySimple(this.retVal, true);
		_ds.displaySimple(this.options, false);
	}

}
