/*
 * Carries a title, a long named vertical and a secondary title as JCE tags 0, 1 and 2. writeTo and
 * readFrom keep those tag numbers in step.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class sHorizonLine
        extends JceStruct {
    public String title = "";
    public long vertical = 0L;
    public String vice_title = "";

    public sHorizonLine() {
    }

    public sHorizonLine(String title, long vertical, String viceTitle) {
        this.title = title;
        this.vertical = vertical;
        this.vice_title = viceTitle;
    }

    /**
     * Only vertical is written unconditionally; either title is omitted when null. readFrom then
     * reads the three tags back in the same order.
     */
    public void writeTo(JceOutputStream out) {
        if (this.title != null) {
            out.write(this.title, 0);
        }
        out.write(this.vertical, 1);
        if (this.vice_title != null) {
            out.write(this.vice_title, 2);
        }
    }

    public void readFrom(JceInputStream in) {
        this.title = in.readString(0, false);
        this.vertical = in.read(this.vertical, 1, false);
        this.vice_title = in.readString(2, false);
    }
}
