/*
 * Holds an optional nested SMDVote under tag 0, two booleans under tags 1 and 2, and three ints
 * under tags 3 to 5. Only info can be left out of the stream, which happens when it is null, and
 * every other field is written on every call.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMDVoteGet extends JceStruct {

	static SMDVote infoTemplate = new SMDVote();
	public SMDVote info = null;
	/**
	 * Both flags start as true, and readFrom passes the current value as the fallback, so on a
	 * fresh instance an absent tag 1 or 2 reads back as true.
	 */
	public boolean expireflag = true;
	public boolean voteflag = true;
	public int personnum = 0;
	public int planpersonnum = 0;
	public int votenum = 0;

	public SMDVoteGet() {
	}

	public SMDVoteGet(SMDVote info, boolean expireflag, boolean voteflag,
			int personnum, int planpersonnum, int votenum) {
		this.info = info;
		this.expireflag = expireflag;
		this.voteflag = voteflag;
		this.personnum = personnum;
		this.planpersonnum = planpersonnum;
		this.votenum = votenum;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != info) {
			_os.write(info, 0);
		}
		_os.write(expireflag, 1);
		_os.write(voteflag, 2);
		_os.write(personnum, 3);
		_os.write(planpersonnum, 4);
		_os.write(votenum, 5);
	}

	public void readFrom(JceInputStream _is) {
		// infoTemplate is the sample the reader uses to build the nested SMDVote for tag 0.
		info = (SMDVote) _is.read(infoTemplate, 0, false);
		expireflag = _is.read(expireflag, 1, false);
		voteflag = _is.read(voteflag, 2, false);
		personnum = _is.read(personnum, 3, false);
		planpersonnum = _is.read(planpersonnum, 4, false);
		votenum = _is.read(votenum, 5, false);
	}

}
