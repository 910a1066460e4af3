/*
 * Wraps one ReturnValue at tag 0 for JCE serialization. The tag is written only when retVal is
 * non-null, and it is read as optional against a static ReturnValue prototype shared by all
 * instances.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdDelShare extends JceStruct
{

    static ReturnValue cache_retVal = new ReturnValue();

    public SCESecureSmdDelShare()
    {
        retVal = null;

    }

    public SCESecureSmdDelShare(ReturnValue returnvalue)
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
