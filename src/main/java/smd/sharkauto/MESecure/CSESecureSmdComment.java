/*
 * Carries a comment posted on a share: the common input block, the share id, the comment text and
 * a target user id, under JCE tags 0 to 3. writeTo skips the struct and the string when they are
 * null and always writes the two numeric fields. readFrom reads the same tags in the same order.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdComment extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }

    public CommonInput comInput = null;

    public long shareId = 0;

    public String content = "";
    //目标用户
    public int targetUId = 0;

    public CSESecureSmdComment() {
    }

    public CSESecureSmdComment(CommonInput comInput, long shareId,
                String content, int targetUId) {
        this.comInput = comInput;
        this.shareId = shareId;
        this.content = content;
        this.targetUId = targetUId;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        _os.write(this.shareId, 1);
        if (null != this.content) {
            _os.write(this.content, 2);
        }
        // targetUId is always written, so a value of 0 is still sent under tag 3.
        _os.write(this.targetUId, 3);
    }

    /**
     * The numeric reads default to the current field values, which stay as they are when a tag is
     * absent.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.shareId = _is.read(this.shareId, 1, false);
        this.content = _is.readString(2, false);
        this.targetUId = _is.read(this.targetUId, 3, false);
    }

}
