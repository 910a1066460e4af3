/*
 * Wraps a ThirdpartyUserInfo, a CommonObject and a long timestamp in one JCE struct. readFrom
 * decodes tags 0 and 1 against the static cache_ instances, which act as prototypes of each nested
 * type, then casts each result back. A nested field can come back null when its tag is absent.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ThirdpartyUserInfo_Get
        extends JceStruct {

    static CommonObject cache_createinfo = new CommonObject();
    static ThirdpartyUserInfo cache_info = new ThirdpartyUserInfo();

    /**
     * Both nested objects default to null, and writeTo skips them while null, so only timestamp is
     * sure to be on the wire.
     */
    public CommonObject createinfo = null;
    public ThirdpartyUserInfo info = null;
    public long timestamp = 0L;

    public ThirdpartyUserInfo_Get() {
    }

    public ThirdpartyUserInfo_Get(CommonObject c, ThirdpartyUserInfo u, long t) {
        this.createinfo = c;
        this.info = u;
        this.timestamp = t;
    }

    public void writeTo(JceOutputStream out) {
        if (this.createinfo != null) {
            out.write(this.createinfo, 0);
        }
        if (this.info != null) {
            out.write(this.info, 1);
        }
        out.write(this.timestamp, 2);
    }

    public void readFrom(JceInputStream in) {
        this.createinfo = ((CommonObject) in.read(cache_createinfo, 0, false));
        this.info = ((ThirdpartyUserInfo) in.read(cache_info, 1, false));
        this.timestamp = in.read(this.timestamp, 2, false);
    }
}
