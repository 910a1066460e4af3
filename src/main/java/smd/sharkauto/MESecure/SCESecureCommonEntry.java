/*
 * Response wrapping a ReturnValue at tag 0 and a raw byte array at tag 1. writeTo omits null
 * fields. readFrom hands the static cache objects to the stream as templates for the type to
 * decode under each tag.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureCommonEntry extends JceStruct {

	/**
	 * retVal
	 */
	static ReturnValue cache_retVal = new ReturnValue();

	public ReturnValue retVal = null;

	/**
	 * 其他返回值
	 */
	static byte[] cache_value;

	static {
		// The one-byte array exists only to mark tag 1 as a byte array for the read call.
		cache_value = new byte[1];
		((byte[]) cache_value)[0] = (byte) 0;
	}
	public byte[] value = null;

	public SCESecureCommonEntry() {
	}

	public SCESecureCommonEntry(ReturnValue retVal, byte[] value) {
		this.retVal = retVal;
		this.value = value;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != retVal) {
			_os.write(retVal, 0);
		}
		if (null != value) {
			_os.write(value, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		// The result of the read is cast back to byte[] to match the template's type.
		value = (byte[]) _is.read(cache_value, 1, false);
	}
}
