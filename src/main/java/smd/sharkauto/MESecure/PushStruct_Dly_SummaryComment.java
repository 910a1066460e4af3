/*
 * Push payload for a remark or reply on a log summary, with the log id at JCE tag 0 and the
 * timestamp at tag 1. writeTo emits both, and readFrom falls back to each field's current value
 * when its tag is missing.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 日志点评/回复 的推送
 */
public final class PushStruct_Dly_SummaryComment extends JceStruct
{

	/**
	 * 日志id
	 */
	public int dlyid = 0;
	/**
	 * 时间戳
	 */
	public long datetime = 0L;


	public PushStruct_Dly_SummaryComment()
	{
	}

	public PushStruct_Dly_SummaryComment(int dlyid, long datetime)
	{
		this.dlyid = dlyid;
		this.datetime = datetime;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(dlyid, 0);
		_os.write(datetime, 1);
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		dlyid = _is.read(dlyid, 0, false);
		datetime = _is.read(datetime, 1, false);
	}

}
