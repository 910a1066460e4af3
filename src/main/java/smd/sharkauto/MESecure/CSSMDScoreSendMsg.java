/*
 * Wire message carrying a CommonInput, an int type and a long smdid. writeTo encodes them under
 * JCE tags 0 to 2, and readFrom decodes the same tags.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDScoreSendMsg extends JceStruct
{
	static CommonInput cache_comInput = new CommonInput();
	static int cache_type = 0;

	public CommonInput comInput = null;
	public int type = 0;
	public long smdid = 0;

	public CSSMDScoreSendMsg()
	{
	}

	public CSSMDScoreSendMsg(CommonInput comInput, int type, long smdid)
	{
		this.comInput = comInput;
		this.type = type;
		this.smdid = smdid;
	}

	public void writeTo(JceOutputStream jceos)
	{
		// A null comInput is left out of the output. The optional read of tag 0 tolerates its
		// absence.
		if (null != comInput)
			jceos.write(comInput, 0);
		jceos.write(type, 1);
		jceos.write(smdid, 2);
	}

	public void readFrom(JceInputStream jceis)
	{
		comInput = (CommonInput) jceis.read(cache_comInput, 0, false);
		type = jceis.read(type, 1, false);
		smdid = jceis.read(smdid, 2, false);
	}
}
