/*
 * Describes a stored file by its md5 string, size, type, path, first upload time and public
 * storage option, using JCE tags 0 to 5 in that order. Numeric fields are always written, and
 * string fields only when non-null. readFrom reads every tag as optional, so a long or int whose
 * tag is missing keeps its previous value, while a missing string becomes null.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 文件基本信息
 */
public final class FileBaseInfo extends JceStruct
{

	/**
	 * 文件的md5
	 */
	public String md5 = "";
	/**
	 * 文件的大小
	 */
	public long fSize = 0L;
	/**
	 * 文件的类型
	 */
	public int fType = 0;
	/**
	 * 文件的路径
	 */
	public String fPath = "";
	/**
	 * 首次上传时间
	 */
	public long fFirstUpTm = 0L;
	/**
	 * 文件公共存储选项
	 */
	public String fPublicOption = "";


	public FileBaseInfo()
	{
	}

	public FileBaseInfo(String md5, long fSize, int fType, String fPath, long fFirstUpTm, String fPublicOption)
	{
		this.md5 = md5;
		this.fSize = fSize;
		this.fType = fType;
		this.fPath = fPath;
		this.fFirstUpTm = fFirstUpTm;
		this.fPublicOption = fPublicOption;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != md5)
		{
			_os.write(md5, 0);
		}
		_os.write(fSize, 1);
		_os.write(fType, 2);
		if (null != fPath)
		{
			_os.write(fPath, 3);
		}
		_os.write(fFirstUpTm, 4);
		if (null != fPublicOption)
		{
			_os.write(fPublicOption, 5);
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		md5 = _is.readString(0, false);
		fSize = _is.read(fSize, 1, false);
		fType = _is.read(fType, 2, false);
		fPath = _is.readString(3, false);
		fFirstUpTm = _is.read(fFirstUpTm, 4, false);
		fPublicOption = _is.readString(5, false);
	}

}
