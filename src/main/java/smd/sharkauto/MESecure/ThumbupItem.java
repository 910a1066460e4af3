/*
 * Records one thumbs-up entry as a name, an image string and a long timestamp, serialized under
 * JCE tags 0, 1 and 2.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ThumbupItem
        extends JceStruct {
    public String name = "";
    public String headimg = "";
    public long timestamp = 0L;

    public ThumbupItem() {
    }

    public ThumbupItem(String name, String headimg, long timestamp) {
        this.name = name;
        this.headimg = headimg;
        this.timestamp = timestamp;
    }


    public void writeTo(JceOutputStream out) {
        // The two strings are omitted when null; timestamp is always written, even as zero.
        if (this.name != null) {
            out.write(this.name, 0);
        }
        if (this.headimg != null) {
            out.write(this.headimg, 1);
        }
        out.write(this.timestamp, 2);
    }

    public void readFrom(JceInputStream in) {
        this.name = in.readString(0, false);
        this.headimg = in.readString(1, false);
        this.timestamp = in.read(this.timestamp, 2, false);
    }
}
