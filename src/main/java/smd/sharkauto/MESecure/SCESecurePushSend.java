/*
 * Wraps a single ReturnValue at tag 0 for JCE tagged serialization. writeTo omits the tag when
 * retVal is null, and readFrom decodes it as optional, using the shared static prototype to know
 * its type.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecurePushSend extends JceStruct
{

    static ReturnValue cache_retVal = new ReturnValue();

    public SCESecurePushSend()
    {
        retVal = null;

    }

    public SCESecurePushSend(ReturnValue returnvalue)
    {
        retVal = null;
        retVal = returnvalue;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

    }

    public void readFrom(JceInputStream jceinputstream)
    {
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);

    }

    public ReturnValue retVal;
}
