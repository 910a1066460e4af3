/*
 * Serializes a request to create a contacts tag: the CommonInput header at JCE tag 0 and a
 * CS_ContactsTag description at tag 1. writeTo skips either field when it is null, and readFrom
 * decodes both as optional using the static prototypes.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureContactsCreateTag extends JceStruct
{
    public CommonInput comInput = null;
    public CS_ContactsTag tagInfo = null;
    public CSESecureContactsCreateTag()
    {
    }

    public CSESecureContactsCreateTag(CommonInput comInput, CS_ContactsTag tagInfo)
    {
        this.comInput = comInput;
        this.tagInfo = tagInfo;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        if (null != this.tagInfo)
        {
            _os.write(this.tagInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureContactsCreateTag.cache_comInput, 0, false));
        // The shared cache_tagInfo instance is only a type template for the decoder, and the
        // decoded struct is what lands in tagInfo.
        this.tagInfo = ((CS_ContactsTag)_is.read(CSESecureContactsCreateTag.cache_tagInfo, 1, false));
    }

    static CommonInput cache_comInput;
    static CS_ContactsTag cache_tagInfo;
    static
    {
        CSESecureContactsCreateTag.cache_comInput = new CommonInput();
        CSESecureContactsCreateTag.cache_tagInfo = new CS_ContactsTag();
    }
}
