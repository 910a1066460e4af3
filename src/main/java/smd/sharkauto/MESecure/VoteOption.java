/*
 * Describes one vote option as a title plus a list of longs, carried as JCE tags 0 and 1.
 * cache_vpics is the template list that readFrom hands to the decoder for tag 1.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class VoteOption
        extends JceStruct {
    static ArrayList cache_vpics = new ArrayList();
    public String title = "";
    /**
     * Starts null rather than empty, and writeTo leaves tag 1 out while it is null.
     */
    public ArrayList vpics = null;

    // sample element tells the decoder the list holds longs
    static {
        cache_vpics.add(0L);
    }

    public VoteOption() {
    }

    public VoteOption(String t, ArrayList v) {
        this.title = t;
        this.vpics = v;
    }

    public void writeTo(JceOutputStream out) {
        if (this.title != null) {
            out.write(this.title, 0);
        }
        if (this.vpics != null) {
            out.write(this.vpics, 1);
        }
    }

    public void readFrom(JceInputStream in) {
        this.title = in.readString(0, false);
        this.vpics = ((ArrayList) in.read(cache_vpics, 1, false));
    }


}
