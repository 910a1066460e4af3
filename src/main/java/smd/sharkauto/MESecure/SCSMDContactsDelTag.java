/*
 * Holds only a ReturnValue. writeTo encodes it under tag 0 when it is not null, and readFrom
 * decodes it against a prototype ReturnValue that the static initializer builds once.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCSMDContactsDelTag extends JceStruct
{

    public SCSMDContactsDelTag()
    {
        retVal = null;
    }

    public SCSMDContactsDelTag(ReturnValue returnValue)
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
        // Created at class load, so readFrom always finds the prototype already in place.
        cache_retVal = new ReturnValue();
    }

    public void readFrom(JceInputStream stream)
    {
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
    }
}
