/*
 * Carries one file record in ten tagged fields, tags 0 to 9, written by writeTo and decoded by
 * readFrom. SC_SmdInfo uses it as the element type of its files list. It shares tags 0 to 8 with
 * SC_SmdGetContext_FileSmd but puts fPublicOption at tag 9, where that class keeps downloaderNum,
 * so one layout cannot stand in for the other.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_Smd_File_ForShow extends JceStruct {

	public long fid = 0;
	public String fName = "";
	public long fSize = 0;
	public int fType = 0;
	public int uploadTime = 0;
	public int cid = 0;
	public int uid = 0;
	public String fPath = "";
	public String fSignature = "";
	public String fPublicOption = "";

	public SC_Smd_File_ForShow() {
	}

	public SC_Smd_File_ForShow(long fid, String fName, long fSize, int fType,
			int uploadTime, int cid, int uid, String fPath, String fSignature,
			String fPublicOption) {
		this.fid = fid;
		this.fName = fName;
		this.fSize = fSize;
		this.fType = fType;
		this.uploadTime = uploadTime;
		this.cid = cid;
		this.uid = uid;
		this.fPath = fPath;
		this.fSignature = fSignature;
		this.fPublicOption = fPublicOption;
	}

	/**
	 * Longs and ints go out on every call, zero included, and the four strings go out only when
	 * they are not null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(fid, 0);
		if (null != fName) {
			_os.write(fName, 1);
		}
		_os.write(fSize, 2);
		_os.write(fType, 3);
		_os.write(uploadTime, 4);
		_os.write(cid, 5);
		_os.write(uid, 6);
		if (null != fPath) {
			_os.write(fPath, 7);
		}
		if (null != fSignature) {
			_os.write(fSignature, 8);
		}
		if (null != fPublicOption) {
			_os.write(fPublicOption, 9);
		}
	}

	/**
	 * The tag numbers here mirror writeTo one for one, and every read is optional.
	 */
	public void readFrom(JceInputStream _is) {
		fid = _is.read(fid, 0, false);
		fName = _is.readString(1, false);
		fSize = _is.read(fSize, 2, false);
		fType = _is.read(fType, 3, false);
		uploadTime = _is.read(uploadTime, 4, false);
		cid = _is.read(cid, 5, false);
		uid = _is.read(uid, 6, false);
		fPath = _is.readString(7, false);
		fSignature = _is.readString(8, false);
		fPublicOption = _is.readString(9, false);
	}

}
