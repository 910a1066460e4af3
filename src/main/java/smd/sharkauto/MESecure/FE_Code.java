/*
 * Pairs a long uid at JCE tag 0, which is always written, with the string key_ at tag 1, which is
 * written only when non-null. readFrom reads both tags as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FE_Code extends JceStruct
{

	public long uid = 0L;
	public String key_ = "";


	public FE_Code()
	{
	}

	public FE_Code(long uid, String key_)
	{
		this.uid = uid;
		this.key_ = key_;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(uid, 0);
		if (null != key_)
		{
			_os.write(key_, 1);
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		uid = _is.read(uid, 0, false);
		key_ = _is.readString(1, false);
	}

}
