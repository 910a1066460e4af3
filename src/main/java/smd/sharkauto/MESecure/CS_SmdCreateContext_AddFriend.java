/*
 * Wraps a single tagName string, written and read at JCE tag 1 rather than 0. Both sides must keep
 * that tag for peers to agree.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CS_SmdCreateContext_AddFriend extends JceStruct {

    public CS_SmdCreateContext_AddFriend() {
        tagName = "";
    }

    public CS_SmdCreateContext_AddFriend(String tagName) {
        this.tagName = "";
        this.tagName = tagName;
    }

    public void writeTo(JceOutputStream jceos) {
        if (null != tagName) {
            // When tagName is null nothing is written, so the encoding is empty.
            jceos.write(tagName, 1);
        }
    }

    public void readFrom(JceInputStream jceis) {
        tagName = jceis.readString(1, false);
    }

    public String tagName;
}
