/*
 * Wraps a single SMDTask under tag 0. writeTo skips it when task is null, and readFrom hands the
 * static taskTemplate to the reader as the type sample for the nested struct.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_SmdGetContext_TaskSmd extends JceStruct {

	static SMDTask taskTemplate = new SMDTask();
	public SMDTask task = null;

	public SC_SmdGetContext_TaskSmd() {
	}

	public SC_SmdGetContext_TaskSmd(SMDTask task) {
		this.task = task;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != task) {
			_os.write(task, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		task = (SMDTask) _is.read(taskTemplate, 0, false);
	}

}
