/*
 * A reply with a single ReturnValue on JCE tag 0. writeTo skips it when it is null, and readFrom
 * decodes it against a prototype that is built once, at class load.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCSMDContactsEditTag extends JceStruct
{

    public SCSMDContactsEditTag()
    {
        retVal = null;
    }

    public SCSMDContactsEditTag(ReturnValue returnValue)
    {
        retVal = null;
        retVal = returnValue;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;

    static {
        // Built in the static initializer, so the prototype is never null when readFrom runs.
        cache_retVal = new ReturnValue();
    }

    public void readFrom(JceInputStream stream)
    {
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
    }
}
