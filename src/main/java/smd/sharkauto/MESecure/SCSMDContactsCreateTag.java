/*
 * A tag-creation reply, holding a ReturnValue on tag 0 and a tag id string on tag 1, written and
 * read in JCE form.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCSMDContactsCreateTag extends JceStruct
{

    public SCSMDContactsCreateTag()
    {
        retVal = null;
        // sTagId starts as an empty string rather than null, so writeTo emits tag 1 unless a
        // caller sets it to null.
        sTagId = "";
    }

    public SCSMDContactsCreateTag(ReturnValue returnValue, String tagId)
    {
        retVal = null;
        sTagId = "";
        retVal = returnValue;
        sTagId = tagId;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
        if (sTagId != null) {
            stream.write(sTagId, 1);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;
    public String sTagId;

    static {
        cache_retVal = new ReturnValue();
    }

    public void readFrom(JceInputStream stream)
    {
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
        sTagId = stream.readString(1, false);
    }
}
