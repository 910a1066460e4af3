/*
 * Response with the same encoding as the auth check: a ReturnValue at tag 0 and a raw list of
 * download records at tag 1. Null fields are not written.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCESecureFileCheckAuthSign extends JceStruct {

	/**
	 * retVal
	 */
	static ReturnValue cache_retVal = new ReturnValue();

	public ReturnValue retVal = null;

	/**
	 * 下载权限验证
	 */
	static ArrayList cache_files;

	static {
		// The single SC_File_ForDownload element gives the read call the element type for tag 1.
		cache_files = new ArrayList();
		SC_File_ForDownload tmp = new SC_File_ForDownload();
		cache_files.add(tmp);
	}
	public ArrayList files = null;

	public SCESecureFileCheckAuthSign() {
	}

	public SCESecureFileCheckAuthSign(ReturnValue retVal, ArrayList files) {
		this.retVal = retVal;
		this.files = files;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != retVal) {
			_os.write(retVal, 0);
		}
		if (null != files) {
			_os.write(files, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		retVal = (ReturnValue) _is.read(cache_retVal, 0, false);
		// The read is optional, and the result is cast to a raw ArrayList.
		files = (ArrayList) _is.read(cache_files, 1, false);
	}
}
