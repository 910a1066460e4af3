/*
 * Carries the caller's context (user, company, device string, time zone, version and channel) as
 * JCE tags 0 to 5. writeTo always writes the five int fields and writes deviceId only when it is
 * non-null. readFrom treats every tag as optional, so an int whose tag is absent keeps its current
 * value.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommonInput extends JceStruct
{

	static int cache_chnlId = 0;

	/**
	 * 用户ID
	 */
	public int userId = 0;
	/**
	 * 公司ID
	 */
	public int corpId = 0;
	/**
	 * 设备ID串
	 */
	public String deviceId = "";
	/**
	 * 时区
	 */
	public int timezone = 0;
	/**
	 * 版本号
	 */
	public int version = 0;
	/**
	 * 渠道id
	 */
	public int chnlId = 0;


	public CommonInput()
	{
	}

	public CommonInput(int userId, int corpId, String deviceId, int timezone, int version, int chnlId)
	{
		this.userId = userId;
		this.corpId = corpId;
		this.deviceId = deviceId;
		this.timezone = timezone;
		this.version = version;
		this.chnlId = chnlId;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(userId, 0);
		_os.write(corpId, 1);
		if (null != deviceId)
		{
			_os.write(deviceId, 2);
		}
		_os.write(timezone, 3);
		_os.write(version, 4);
		_os.write(chnlId, 5);
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		userId = _is.read(userId, 0, false);
		corpId = _is.read(corpId, 1, false);
		// An absent tag 2 leaves deviceId null.
		deviceId = _is.readString(2, false);
		timezone = _is.read(timezone, 3, false);
		version = _is.read(version, 4, false);
		chnlId = _is.read(chnlId, 5, false);
	}

}
