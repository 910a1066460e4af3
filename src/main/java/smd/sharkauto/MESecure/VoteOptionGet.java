/*
 * Pairs a VoteOption with a long id and a list of longs in one JCE struct under tags 0, 1 and 2.
 * readFrom decodes the nested option against the static cache_info prototype and the list against
 * cache_vMembers. It casts each result back to its field type.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class VoteOptionGet
        extends JceStruct {
    static VoteOption cache_info = new VoteOption();
    static ArrayList cache_vMembers = new ArrayList();
    public VoteOption info = null;
    public long id = 0L;
    public ArrayList vMembers = null;

    // sample element tells the decoder the list holds longs
    static {
        cache_vMembers.add(0L);
    }

    public VoteOptionGet() {
    }

    public VoteOptionGet(VoteOption i, long id, ArrayList v) {

        this.info = i;
        this.id = id;
        this.vMembers = v;
    }

    public void writeTo(JceOutputStream out) {
        if (this.info != null) {
            out.write(this.info, 0);
        }
        // id is always written, while info and vMembers are skipped whenever they are null, so
        // those tags may be absent.
        out.write(this.id, 1);
        if (this.vMembers != null) {
            out.write(this.vMembers, 2);
        }
    }

    public void readFrom(JceInputStream in) {
        this.info = ((VoteOption) in.read(cache_info, 0, false));
        this.id = in.read(this.id, 1, false);
        this.vMembers = ((ArrayList) in.read(cache_vMembers, 2, false));
    }

}
