/*
 * Push payload for a company registration: the company id at JCE tag 0 and its status at tag 1.
 * Both are ints that writeTo always emits and that readFrom reads as optional, with the current
 * value as the fallback.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 公司注册推送
 */
public final class PushStruct_Corp_Reg extends JceStruct
{

	/**
	 * 公司id
	 */
	public int cid = 0;
	/**
	 * 公司状态
	 */
	public int cStatus = 0;


	public PushStruct_Corp_Reg()
	{
	}

	public PushStruct_Corp_Reg(int cid, int cStatus)
	{
		this.cid = cid;
		this.cStatus = cStatus;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(cid, 0);
		_os.write(cStatus, 1);
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		cid = _is.read(cid, 0, false);
		cStatus = _is.read(cStatus, 1, false);
	}

}
