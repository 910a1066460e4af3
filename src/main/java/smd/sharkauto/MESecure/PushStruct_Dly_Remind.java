/*
 * Schedule reminder push carrying cid, a log id and a timestamp at JCE tags 0, 1 and 2. All three
 * are primitives, so writeTo writes every one, and readFrom keeps a field's current value whenever
 * its tag is absent.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 日程提醒的推送
 */
public final class PushStruct_Dly_Remind extends JceStruct
{

	public int cid = 0;
	/**
	 * 日志id
	 */
	public int dlyid = 0;
	/**
	 * 时间戳
	 */
	public long datetime = 0L;


	public PushStruct_Dly_Remind()
	{
	}

	public PushStruct_Dly_Remind(int cid, int dlyid, long datetime)
	{
		this.cid = cid;
		this.dlyid = dlyid;
		this.datetime = datetime;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(cid, 0);
		_os.write(dlyid, 1);
		_os.write(datetime, 2);
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		cid = _is.read(cid, 0, false);
		dlyid = _is.read(dlyid, 1, false);
		datetime = _is.read(datetime, 2, false);
	}

}
