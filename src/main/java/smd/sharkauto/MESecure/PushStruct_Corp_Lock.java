/*
 * Carries only a company id at JCE tag 0. writeTo always writes it, and readFrom keeps the current
 * cid when the tag is absent.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushStruct_Corp_Lock extends JceStruct
{

	/**
	 * 公司id
	 */
	public int cid = 0;


	public PushStruct_Corp_Lock()
	{
	}

	public PushStruct_Corp_Lock(int cid)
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
