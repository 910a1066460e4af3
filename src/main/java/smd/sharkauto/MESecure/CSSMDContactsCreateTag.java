/*
 * Carries a CommonInput at tag 0 and a CS_ContactsTag at tag 1, and converts them to and from the
 * JCE tagged binary form. writeTo leaves out any null field, and readFrom turns an absent tag into
 * null using templates that are built once when the class loads.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDContactsCreateTag extends JceStruct {

    static CommonInput cache_comInput;
    static CS_ContactsTag cache_tagInfo;

    public CommonInput comInput = null;
    public CS_ContactsTag tagInfo = null;

    public CSSMDContactsCreateTag() {
    }

    public CSSMDContactsCreateTag(CommonInput comInput, CS_ContactsTag tagInfo) {
        this.comInput = comInput;
        this.tagInfo = tagInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        if (null != tagInfo) {
            // Without this guard a null tagInfo would be handed to the stream; instead tag 1 is
            // simply absent.
            _os.write(tagInfo, 1);
        }
    }

    static {
        cache_comInput = new CommonInput();
        cache_tagInfo = new CS_ContactsTag();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // The shared cache_tagInfo only guides the decode; the decoded value is what gets assigned
        // to tagInfo.
        this.tagInfo = ((CS_ContactsTag) _is.read(cache_tagInfo, 1, false));
    }
}
