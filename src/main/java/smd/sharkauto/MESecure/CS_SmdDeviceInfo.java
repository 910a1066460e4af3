/*
 * Describes a device by four strings (brand, model, OS and OS version) under JCE tags 0 to 3 in
 * that order. writeTo leaves out any null string, and readFrom reads each tag as optional, so a
 * peer may send any subset.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CS_SmdDeviceInfo extends JceStruct
{

	/**
	 * 品牌
	 */
	public String brand = "";
	/**
	 * 型号
	 */
	public String model = "";
	/**
	 * 当前操作系统
	 */
	public String OS = "";
	/**
	 * 当前操作系统版本号
	 */
	public String OSVersion = "";


	public CS_SmdDeviceInfo()
	{
	}

	public CS_SmdDeviceInfo(String brand, String model, String OS, String OSVersion)
	{
		this.brand = brand;
		this.model = model;
		this.OS = OS;
		this.OSVersion = OSVersion;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != brand)
		{
			_os.write(brand, 0);
		}
		if (null != model)
		{
			_os.write(model, 1);
		}
		if (null != OS)
		{
			_os.write(OS, 2);
		}
		if (null != OSVersion)
		{
			_os.write(OSVersion, 3);
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		// readString takes no default, so a tag that is missing leaves the field null instead of
		// the empty string it started with.
		brand = _is.readString(0, false);
		model = _is.readString(1, false);
		OS = _is.readString(2, false);
		OSVersion = _is.readString(3, false);
	}

}
