/*
 * Serializes a request to edit a contacts tag: the header at tag 0, the target id at tag 1, an int
 * edit mask at tag 2 and the new CS_ContactsTag values at tag 3. The order of fields in writeTo
 * matches the tag order read back in readFrom.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureContactsEditTag extends JceStruct
{
    public CommonInput comInput = null;
    public String sTagId = "";
    public int editMask = 0;
    public CS_ContactsTag tagInfo = null;
    public CSESecureContactsEditTag()
    {
    }

    public CSESecureContactsEditTag(CommonInput comInput, String sTagId, int editMask, CS_ContactsTag tagInfo)
    {
        this.comInput = comInput;
        this.sTagId = sTagId;
        this.editMask = editMask;
        this.tagInfo = tagInfo;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        if (null != this.sTagId)
        {
            _os.write(this.sTagId, 1);
        }
        // editMask is always written, even when it is 0, because primitives get no null check.
        _os.write(this.editMask, 2);
        if (null != this.tagInfo)
        {
            _os.write(this.tagInfo, 3);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureContactsEditTag.cache_comInput, 0, false));
        this.sTagId = _is.readString(1, false);
        // If tag 2 is absent, editMask keeps its current value.
        this.editMask = _is.read(this.editMask, 2, false);
        this.tagInfo = ((CS_ContactsTag)_is.read(CSESecureContactsEditTag.cache_tagInfo, 3, false));
    }

    static CommonInput cache_comInput;
    static CS_ContactsTag cache_tagInfo;
    static
    {
        CSESecureContactsEditTag.cache_comInput = new CommonInput();
        CSESecureContactsEditTag.cache_tagInfo = new CS_ContactsTag();
    }
}
