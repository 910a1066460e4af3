/*
 * Wraps a single SMDVoteGet under tag 0. It is written only when voteinfo is not null, and it is
 * decoded through the static voteinfoTemplate, which tells the reader which struct type to build.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_SmdGetContext_VoteSmd extends JceStruct {

	static SMDVoteGet voteinfoTemplate = new SMDVoteGet();
	public SMDVoteGet voteinfo = null;

	public SC_SmdGetContext_VoteSmd() {
	}

	public SC_SmdGetContext_VoteSmd(SMDVoteGet voteinfo) {
		this.voteinfo = voteinfo;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != voteinfo) {
			_os.write(voteinfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		voteinfo = (SMDVoteGet) _is.read(voteinfoTemplate, 0, false);
	}

}
