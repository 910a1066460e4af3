/*
 * Carries one ranked member's entry (image string, name, score, thumbs-up count and flag, uid)
 * through a JCE tagged stream. writeTo emits the fields under tags 0 to 5, and readFrom pulls them
 * back by the same tags. Those tag numbers are the wire contract with any peer that decodes this
 * struct.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ScoreTopMember
        extends JceStruct {

    public String headimg = "";
    public String name = "";
    public long score = 0L;
    public long thumbupnum = 0L;
    /**
     * Defaults to true, so if a stream lacks tag 4, a freshly built instance keeps reporting true
     * rather than false.
     */
    public boolean thumbupflag = true;
    public long uid = 0L;

    public ScoreTopMember() {
    }

    public ScoreTopMember(String headimg, String name, long score, long thumbupnum, boolean thumbupflag, long uid) {
        this.headimg = headimg;
        this.name = name;
        this.score = score;
        this.thumbupnum = thumbupnum;
        this.thumbupflag = thumbupflag;
        this.uid = uid;
    }

    public void writeTo(JceOutputStream out) {
        if (this.headimg != null) {
            out.write(this.headimg, 0);
        }
        if (this.name != null) {
            out.write(this.name, 1);
        }
        out.write(this.score, 2);
        out.write(this.thumbupnum, 3);
        out.write(this.thumbupflag, 4);
        out.write(this.uid, 5);
    }

    public void readFrom(JceInputStream in) {
        this.headimg = in.readString(0, false);
        this.name = in.readString(1, false);
        this.score = in.read(this.score, 2, false);
        this.thumbupnum = in.read(this.thumbupnum, 3, false);
        this.thumbupflag = in.read(this.thumbupflag, 4, false);
        this.uid = in.read(this.uid, 5, false);
    }
}
