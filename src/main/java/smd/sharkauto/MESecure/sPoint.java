/*
 * Carries a title string and two longs, vertical and horizon, under JCE tags 0, 1 and 2. writeTo
 * and readFrom must keep those tag numbers in step.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class sPoint
        extends JceStruct {
    public String title = "";
    public long vertical = 0L;
    public long horizon = 0L;

    public sPoint() {
    }

    public sPoint(String title, long vertical, long horizon) {
        this.title = title;
        this.vertical = vertical;
        this.horizon = horizon;
    }


    public void writeTo(JceOutputStream out) {
        // A null title is left out of the stream, while both longs are always written.
        if (this.title != null) {
            out.write(this.title, 0);
        }
        out.write(this.vertical, 1);
        out.write(this.horizon, 2);
    }

    public void readFrom(JceInputStream in) {
        this.title = in.readString(0, false);
        this.vertical = in.read(this.vertical, 1, false);
        this.horizon = in.read(this.horizon, 2, false);
    }
}
