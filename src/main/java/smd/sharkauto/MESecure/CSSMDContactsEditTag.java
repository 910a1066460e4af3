/*
 * Carries a CommonInput at tag 0, the string sTagId at tag 1, the int editMask at tag 2 and a
 * CS_ContactsTag at tag 3, and converts them to and from the JCE tagged binary form. writeTo
 * writes the fields in ascending tag order, leaving out the null objects and always writing
 * editMask. readFrom reads the same four tags, using shared templates for the two struct fields.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDContactsEditTag extends JceStruct {

    static CommonInput cache_comInput;
    static CS_ContactsTag cache_tagInfo;

    public CommonInput comInput = null;
    public String sTagId = "";
    public int editMask = 0;
    public CS_ContactsTag tagInfo = null;

    public CSSMDContactsEditTag() {
    }

    public CSSMDContactsEditTag(CommonInput comInput, String sTagId,
            int editMask, CS_ContactsTag tagInfo) {
        this.comInput = comInput;
        this.sTagId = sTagId;
        this.editMask = editMask;
        this.tagInfo = tagInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        if (null != sTagId) {
            _os.write(sTagId, 1);
        }
        // editMask is a primitive, so it is always written, and a value of 0 is still sent.
        _os.write(this.editMask, 2);
        if (null != tagInfo) {
            _os.write(tagInfo, 3);
        }
    }

    static {
        cache_comInput = new CommonInput();
        cache_tagInfo = new CS_ContactsTag();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // sTagId becomes null when tag 1 is absent, so its initial empty-string value does not
        // survive such a decode.
        this.sTagId = _is.readString(1, false);
        // The current editMask is the default, so a missing tag 2 keeps the value the object
        // already had.
        this.editMask = _is.read(this.editMask, 2, false);
        this.tagInfo = ((CS_ContactsTag) _is.read(cache_tagInfo, 3, false));
    }
}
