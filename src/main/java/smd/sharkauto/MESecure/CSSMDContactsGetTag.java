/*
 * Carries a CommonInput at tag 0 and a list sTagId at tag 1, and converts them to and from the JCE
 * tagged binary form. Unlike CSSMDContactsDelTag, sTagId here is a list and not a single string.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSSMDContactsGetTag extends JceStruct {

    static CommonInput cache_comInput;
    static ArrayList cache_sTagId;

    public CommonInput comInput = null;
    /**
     * A list, unlike the string field of the same name in the tag delete and edit requests; its
     * elements decode as strings.
     */
    public ArrayList sTagId = null;

    public CSSMDContactsGetTag() {
    }

    public CSSMDContactsGetTag(CommonInput comInput, ArrayList sTagId) {
        this.comInput = comInput;
        this.sTagId = sTagId;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        if (null != sTagId) {
            _os.write(sTagId, 1);
        }
    }

    static {
        cache_comInput = new CommonInput();
        cache_sTagId = new ArrayList();
        // The single empty-string element marks tag 1 as a list of strings; readFrom passes it to
        // the stream only as a template.
        cache_sTagId.add("");
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // Optional: an absent tag 1 gives a null list, not an empty one.
        this.sTagId = ((ArrayList) _is.read(cache_sTagId, 1, false));
    }
}
