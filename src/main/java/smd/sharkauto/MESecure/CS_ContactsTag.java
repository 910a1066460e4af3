/*
 * Pairs a tag name with a list of user ids for JCE transport at tags 0 and 1. writeTo skips null
 * fields, and readFrom decodes both as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CS_ContactsTag extends JceStruct {

    public CS_ContactsTag() {
        tagName = "";
        sUserId = null;
    }

    public CS_ContactsTag(String tagName, ArrayList sUserId) {
        this.tagName = "";
        this.sUserId = null;
        this.tagName = tagName;
        this.sUserId = sUserId;
    }

    public void writeTo(JceOutputStream jceos) {
        if (null != tagName) {
            jceos.write(tagName, 0);
        }
        if (null != sUserId) {
            jceos.write(sUserId, 1);
        }
    }

    /**
     * Static prototype for tag 1, filled in the static initializer with one empty string so the
     * list decodes as strings.
     */
    static ArrayList cache_sUserId;

    public void readFrom(JceInputStream jceis) {
        tagName = jceis.readString(0, false);
        sUserId = (ArrayList) jceis.read(cache_sUserId, 1, false);
    }

    public String tagName;
    public ArrayList sUserId;

    static {
        cache_sUserId = new ArrayList();
        cache_sUserId.add("");
    }
}
