/*
 * Holds a name, an image string, a score, a read time, a health value and a uid under tags 0 to 5.
 * The two strings are written only when not null, while the four numeric fields are written on
 * every call. readFrom reads the same six tags, each of them optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMDReadScoreListItem extends JceStruct {

	static int healthyDefault = 0;
	public String name = "";
	public String headimage = "";
	public long score = 0;
	public long readtime = 0;
	public int healthy = 0;
	/**
	 * uid is declared long here, while the file record classes declare their uid as int.
	 */
	public long uid = 0;

	public SMDReadScoreListItem() {
	}

	public SMDReadScoreListItem(String name, String headimage, long score,
			long readtime, int healthy, long uid) {
		this.name = name;
		this.headimage = headimage;
		this.score = score;
		this.readtime = readtime;
		this.healthy = healthy;
		this.uid = uid;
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
		_os.write(healthy, 4);
		_os.write(uid, 5);
	}

	/**
	 * Every read passes false, so a missing tag raises no error, and the numeric reads fall back
	 * to the field's current value.
	 */
	public void readFrom(JceInputStream _is) {
		name = _is.readString(0, false);
		headimage = _is.readString(1, false);
		score = _is.read(score, 2, false);
		readtime = _is.read(readtime, 3, false);
		healthy = _is.read(healthy, 4, false);
		uid = _is.read(uid, 5, false);
	}

}
