/*
 * Carries a CommonInput at tag 0 and the string sTagId at tag 1, and converts them to and from the
 * JCE tagged binary form. writeTo leaves out null fields, and readFrom restores them in the same
 * tag order.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDContactsDelTag extends JceStruct {

    static CommonInput cache_comInput;

    public CommonInput comInput = null;
    /**
     * Starts as an empty string, but readFrom can set it to null when tag 1 is absent.
     */
    public String sTagId = "";

    public CSSMDContactsDelTag() {
    }

    public CSSMDContactsDelTag(CommonInput comInput, String sTagId) {
        this.comInput = comInput;
        this.sTagId = sTagId;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        // A null sTagId is left out, while an empty string is still written as tag 1.
        if (null != sTagId) {
            _os.write(sTagId, 1);
        }
    }

    static {
        cache_comInput = new CommonInput();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // A string needs no template; readString returns null if tag 1 is not present.
        this.sTagId = _is.readString(1, false);
    }
}
