/*
 * Holds two strings for a push message: the push app alias at JCE tag 0 and the customer data at
 * tag 1. Each is written only when non-null and read back as optional, so a missing tag produces
 * null.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommonPush extends JceStruct
{

	/**
	 * PUSH appid
	 */
	public String appalias = "";
	/**
	 * 客户数据
	 */
	public String customer = "";


	public CommonPush()
	{
	}

	public CommonPush(String appalias, String customer)
	{
		this.appalias = appalias;
		this.customer = customer;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != appalias)
		{
			_os.write(appalias, 0);
		}
		if (null != customer)
		{
			_os.write(customer, 1);
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		appalias = _is.readString(0, false);
		customer = _is.readString(1, false);
	}

}
