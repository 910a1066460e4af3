/*
 * Jce-serialisable record holding a title, comment text, user and score. writeTo and readFrom use
 * tags 0 to 3 in that order, and every field is marked required when read. equals compares all
 * four fields, and the display methods print them in the same order.
 */
package smd.sharkauto.MCommon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Comment extends JceStruct implements Cloneable{

	public Comment() {
	}

	public Comment(String title, String comment, String user, int score) {
		this.title = title;
		this.comment = comment;
		this.user = user;
		this.score = score;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Null or any non-Comment object compares unequal.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof Comment))
			return false;
		Comment other = (Comment) o;
		return (JceUtil.equals(this.title, other.title)
				&& JceUtil.equals(this.comment, other.comment)
				&& JceUtil.equals(this.user, other.user) && JceUtil.equals(
				this.score, other.score));
	}

	/**
	 * Returns 0 for every instance after printing a stack trace, so objects that are equal under
	 * equals still share a hash code.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * If cloning is refused, null is returned; the assert only fires when assertions are enabled.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	/**
	 * The tag numbers here must stay in step with readFrom, or a written struct will not read
	 * back.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(title, 0);
		_os.write(comment, 1);
		_os.write(user, 2);
		_os.write(score, 3);
	}

	public void readFrom(JceInputStream _is) {
		// The true argument makes each tag required.
		this.title = _is.readString(0, true);
		this.comment = _is.readString(1, true);
		this.user = _is.readString(2, true);
		// The current score is passed so the int overload is used; it is the value the field gets
		// if the tag is not read.
		this.score = _is.read(score, 3, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(title, "title");
		_ds.display(comment, "comment");
		_ds.display(user, "user");
		_ds.display(score, "score");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(title, true);
		_ds.displaySimple(comment, true);
		_ds.displaySimple(user, true);
		// Every field passes true except the last, which passes false.
		_ds.displaySimple(score, false);
	}

	/**
	 * The string fields start as empty strings, and score starts at 0.
	 */
	public String title = "";
	public String comment = "";
	public String user = "";
	public int score = 0;

	/**
	 * Returns the name without the package prefix; fullClassName returns it with the prefix.
	 */
	public String className() {
		return "MCommon.Comment";
	}

	public String fullClassName() {
		return "smd.sharkauto.MCommon.Comment";
	}
}
