/*
 * Holds name, headimage, score and readtime under tags 0 to 3, which are the same tags and types
 * that SMDReadScoreListItem uses for its first four fields. The strings are written only when not
 * null, and both longs are written on every call.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMDScoreListItem extends JceStruct {

	public String name = "";
	public String headimage = "";
	public long score = 0;
	public long readtime = 0;

	public SMDScoreListItem() {
	}

	public SMDScoreListItem(String name, String headimage, long score,
			long readtime) {
		this.name = name;
		this.headimage = headimage;
		this.score = score;
		this.readtime = readtime;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != name) {
			_os.write(name, 0);
		}
		if (null != headimage) {
			_os.write(headimage, 1);
		}
		_os.write(score, 2);
		_os.write(readtime, 3);
	}

	/**
	 * All four reads are optional, and the two longs pass their current value as the fallback.
	 */
	public void readFrom(JceInputStream _is) {
		name = _is.readString(0, false);
		headimage = _is.readString(1, false);
		score = _is.read(score, 2, false);
		readtime = _is.read(readtime, 3, false);
	}

}
