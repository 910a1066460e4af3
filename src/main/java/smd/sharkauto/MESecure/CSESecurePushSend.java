/*
 * Carries a push message: the message text, lists of target user ids and device ids, a module id,
 * app arguments, a send time, and Android-specific title and text. writeTo emits tags 0 to 7 in
 * field order, skipping strings and lists that are null but always writing moduleid and sendtime.
 * readFrom reads the same eight tags, using static list templates, built in the later static
 * block, to fix the element types. Any new field needs a matching tag in both methods.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecurePushSend extends JceStruct {

    static ArrayList cache_vuids;
    static ArrayList cache_vdevicesids;
    static int cache_moduleid;

    public String msg = "";

    public ArrayList vuids = null;

    public ArrayList vdevicesids = null;

    /**
     * Sent under tag 3 and always written, because an int cannot be null.
     */
    public int moduleid = 0;

    public String appargs = "";

    /**
     * A long under tag 5, written even when it is 0.
     */
    public long sendtime = 0;

    public String androidtitle = "";

    public String androidmsg = "";

    public CSESecurePushSend() {
    }

    public CSESecurePushSend(String msg, ArrayList vuids, ArrayList vdevicesids,
                int moduleid, String appargs, long sendtime, String androidtitle,
                String androidmsg) {
        this.msg = msg;
        this.vuids = vuids;
        this.vdevicesids = vdevicesids;
        this.moduleid = moduleid;
        this.appargs = appargs;
        this.sendtime = sendtime;
        this.androidtitle = androidtitle;
        this.androidmsg = androidmsg;
    }

    /**
     * Each string or list is written only when non-null, so empty strings still go out while nulls
     * go out as no tag at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.msg) {
            _os.write(this.msg, 0);
        }
        if (null != this.vuids) {
            _os.write(this.vuids, 1);
        }
        if (null != this.vdevicesids) {
            _os.write(this.vdevicesids, 2);
        }
        _os.write(this.moduleid, 3);
        if (null != this.appargs) {
            _os.write(this.appargs, 4);
        }
        _os.write(this.sendtime, 5);
        if (null != this.androidtitle) {
            _os.write(this.androidtitle, 6);
        }
        if (null != this.androidmsg) {
            _os.write(this.androidmsg, 7);
        }
    }

    static {
        // The single 0L element makes tag 1 decode as a list of longs.
        cache_vuids = new ArrayList();
        cache_vuids.add(0L);
        // The single empty-string element makes tag 2 decode as a list of strings.
        cache_vdevicesids = new ArrayList();
        cache_vdevicesids.add("");
        cache_moduleid = 0;
        }

    /**
     * Strings come from readString by tag; moduleid and sendtime pass their current values as the
     * defaults used when their tags are absent.
     */
    public void readFrom(JceInputStream _is) {
        this.msg = _is.readString(0, false);
        this.vuids = (ArrayList) _is.read((Object) cache_vuids, 1, false);
        this.vdevicesids = (ArrayList) _is.read((Object) cache_vdevicesids, 2,
                    false);
        this.moduleid = _is.read(this.moduleid, 3, false);
        this.appargs = _is.readString(4, false);
        this.sendtime = _is.read(this.sendtime, 5, false);
        this.androidtitle = _is.readString(6, false);
        this.androidmsg = _is.readString(7, false);
    }

}
