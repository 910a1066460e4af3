/*
 * Holds four numeric fields under tags 0 to 3, all written on every call with no null checks
 * because primitives cannot be null. SC_SmdGetContext_TaskSmd nests one of these under its own tag
 * 0.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMDTask extends JceStruct {

	static int statusDefault = 0;
	public long forcastendtime = 0;
	public int status = 0;
	public long finishtime = 0;
	public int finishnum = 0;

	public SMDTask() {
	}

	public SMDTask(long forcastendtime, int status, long finishtime,
			int finishnum) {
		this.forcastendtime = forcastendtime;
		this.status = status;
		this.finishtime = finishtime;
		this.finishnum = finishnum;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(forcastendtime, 0);
		_os.write(status, 1);
		_os.write(finishtime, 2);
		_os.write(finishnum, 3);
	}

	/**
	 * Each read passes the field's current value as the fallback, so on a fresh instance a missing
	 * tag leaves that field at zero.
	 */
	public void readFrom(JceInputStream _is) {
		forcastendtime = _is.read(forcastendtime, 0, false);
		status = _is.read(status, 1, false);
		finishtime = _is.read(finishtime, 2, false);
		finishnum = _is.read(finishnum, 3, false);
	}

}
