/*
 * Holds three strings and a long time under tags 0 to 3, with time at tag 2 between the strings.
 * Each string is written only when not null, while time is written on every call. readFrom reads
 * the same four tags, each of them optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ScoreListItem extends JceStruct {

	public String name = "";
	public String content = "";
	public long time = 0;
	public String headimage = "";

	public ScoreListItem() {
	}

	public ScoreListItem(String name, String content, long time,
			String headimage) {
		this.name = name;
		this.content = content;
		this.time = time;
		this.headimage = headimage;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != name) {
			_os.write(name, 0);
		}
		if (null != content) {
			_os.write(content, 1);
		}
		_os.write(time, 2);
		if (null != headimage) {
			_os.write(headimage, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		name = _is.readString(0, false);
		content = _is.readString(1, false);
		time = _is.read(time, 2, false);
		headimage = _is.readString(3, false);
	}

}
