/*
 * Pairs a long date with an int score as a two-field JCE struct under tags 0 and 1.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class sScorePoint
        extends JceStruct {
    public long date = 0L;
    public int score = 0;

    public sScorePoint() {
    }

    public sScorePoint(long date, int score) {
        this.date = date;
        this.score = score;
    }

    /**
     * Both fields are primitives, so both are always written. On read, a missing tag leaves the
     * current value, which is 0 for a new instance.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.date, 0);
        out.write(this.score, 1);
    }

    public void readFrom(JceInputStream in) {
        this.date = in.read(this.date, 0, false);
        this.score = in.read(this.score, 1, false);
    }
}
