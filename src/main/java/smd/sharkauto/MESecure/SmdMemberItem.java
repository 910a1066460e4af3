/*
 * Encodes and decodes one member record as a JCE struct: id, type, flag, display name, portrait
 * string and two long times. Tags 0 to 6 in writeTo match readFrom one-to-one. Every read is
 * optional, so when a numeric tag is absent, that field keeps its current value.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SmdMemberItem
        extends JceStruct {
    static int cache_memberType = 0;
    public String memberId = "";
    public int memberType = 0;
    public int memberFlag = 0;
    public String name = "";
    public String portrait = "";
    public long readTime = 0L;
    public long cfrmTime = 0L;

    public SmdMemberItem() {
    }

    public SmdMemberItem(String memberId, int memberType, int memberFlag, String name, String portrait, long readTime, long cfrmTime) {
        this.memberId = memberId;
        this.memberType = memberType;
        this.memberFlag = memberFlag;
        this.name = name;
        this.portrait = portrait;
        this.readTime = readTime;
        this.cfrmTime = cfrmTime;
    }

    public void writeTo(JceOutputStream out) {
        // Null strings are left out rather than written, so tags 0, 3 and 4 may be missing from
        // the stream. The int and long fields are always written, even when zero.
        if (this.memberId != null) {
            out.write(this.memberId, 0);
        }
        out.write(this.memberType, 1);
        out.write(this.memberFlag, 2);
        if (this.name != null) {
            out.write(this.name, 3);
        }
        if (this.portrait != null) {
            out.write(this.portrait, 4);
        }
        out.write(this.readTime, 5);
        out.write(this.cfrmTime, 6);
    }

    public void readFrom(JceInputStream in) {
        this.memberId = in.readString(0, false);
        this.memberType = in.read(this.memberType, 1, false);
        this.memberFlag = in.read(this.memberFlag, 2, false);
        this.name = in.readString(3, false);
        this.portrait = in.readString(4, false);
        this.readTime = in.read(this.readTime, 5, false);
        this.cfrmTime = in.read(this.cfrmTime, 6, false);
    }
}
