/*
 * Wraps one SMDTask as JCE tag 0 of a task message template. writeTo leaves the tag out when task
 * is null, and readFrom decodes it using cache_task as the type prototype.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 魔耳任务消息模板数据结构
 */
public final class CS_SmdCreateContext_TaskSmd extends JceStruct
{

	static SMDTask cache_task = new SMDTask();

	public SMDTask task = null;


	public CS_SmdCreateContext_TaskSmd()
	{
	}

	public CS_SmdCreateContext_TaskSmd(SMDTask task)
	{
		this.task = task;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != task)
		{
			_os.write(task, 0);
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		task = (SMDTask) _is.read(cache_task, 0, false);
	}

}
