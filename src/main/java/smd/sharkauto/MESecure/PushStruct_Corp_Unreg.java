/*
 * Push payload sent when a company is deregistered. It holds just the company id at JCE tag 0,
 * which is always written and is read back as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 注销公司时推送
 */
public final class PushStruct_Corp_Unreg extends JceStruct
{

	/**
	 * 公司id
	 */
	public int cid = 0;


	public PushStruct_Corp_Unreg()
	{
	}

	public PushStruct_Corp_Unreg(int cid)
	{
		this.cid = cid;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(cid, 0);
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		cid = _is.read(cid, 0, false);
	}

}
