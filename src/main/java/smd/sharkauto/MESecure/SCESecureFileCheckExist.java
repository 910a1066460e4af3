/*
 * Response with a ReturnValue at tag 0 and a raw list of existence results at tag 1. Null fields
 * are omitted on write, and static templates guide the read.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCESecureFileCheckExist extends JceStruct {

	/**
	 * retVal
	 */
	static ReturnValue cache_retVal = new ReturnValue();

	public ReturnValue retVal = null;

	/**
	 * 是否存在的列表
	 */
	static ArrayList cache_exists;

	static {
		// The single FileBaseInfo element tells the read call the element type of the tag 1 list.
		cache_exists = new ArrayList();
		FileBaseInfo tmp = new FileBaseInfo();
		cache_exists.add(tmp);
	}
	public ArrayList exists = null;

	public SCESecureFileCheckExist() {
	}

	public SCESecureFileCheckExist(ReturnValue retVal, ArrayList exists) {
		this.retVal = retVal;
		this.exists = exists;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != retVal) {
			_os.write(retVal, 0);
		}
		if (null != exists) {
			_os.write(exists, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		// The decoded list is untyped, so its elements need a cast where they are used.
		exists = (ArrayList) _is.read(cache_exists, 1, false);
	}
}
