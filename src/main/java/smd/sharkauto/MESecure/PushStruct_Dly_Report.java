/*
 * Holds a log id and a timestamp, encoded at JCE tags 1 and 2. Tag 0 is neither written nor read,
 * so a peer must use these same tags for the values to arrive.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushStruct_Dly_Report extends JceStruct
{

	/**
	 * 日志id
	 */
	public int dlyid = 0;
	/**
	 * 时间戳
	 */
	public long datetime = 0L;


	public PushStruct_Dly_Report()
	{
	}

	public PushStruct_Dly_Report(int dlyid, long datetime)
	{
		this.dlyid = dlyid;
		this.datetime = datetime;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(dlyid, 1);
		_os.write(datetime, 2);
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		dlyid = _is.read(dlyid, 1, false);
		datetime = _is.read(datetime, 2, false);
	}

}
