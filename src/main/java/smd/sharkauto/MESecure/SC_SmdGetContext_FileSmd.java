/*
 * Carries one file record as a tagged JCE struct with twelve fields. writeTo emits each field
 * under a fixed tag from 0 to 11, and readFrom pulls the same tags back, so any change to a tag
 * must be made in both methods. Tags 0 to 8 match SC_Smd_File_ForShow, but here tag 9 holds
 * downloaderNum, tag 10 holds text and tag 11 holds fPublicOption.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_SmdGetContext_FileSmd extends JceStruct {

	public long fid = 0;
	public String fName = "";
	public long fSize = 0;
	public int fType = 0;
	public int uploadTime = 0;
	public int cid = 0;
	public int uid = 0;
	public String fPath = "";
	public String fSignature = "";
	public int downloaderNum = 0;
	public String text = "";
	public String fPublicOption = "";

	public SC_SmdGetContext_FileSmd() {
	}

	public SC_SmdGetContext_FileSmd(long fid, String fName, long fSize,
			int fType, int uploadTime, int cid, int uid, String fPath,
			String fSignature, int downloaderNum, String text,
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
		this.downloaderNum = downloaderNum;
		this.text = text;
		this.fPublicOption = fPublicOption;
	}

	/**
	 * Numeric fields are written on every call, zero included; each String field is written only
	 * when it is not null, so a nulled string leaves its tag out of the stream.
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
		_os.write(downloaderNum, 9);
		if (null != text) {
			_os.write(text, 10);
		}
		if (null != fPublicOption) {
			_os.write(fPublicOption, 11);
		}
	}

	/**
	 * Every read passes false, so an absent tag raises no error; for the numeric reads the field's
	 * current value is handed in as the fallback.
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
		downloaderNum = _is.read(downloaderNum, 9, false);
		text = _is.readString(10, false);
		fPublicOption = _is.readString(11, false);
	}

}
