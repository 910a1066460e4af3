/*
 * Carries a ReturnValue at tag 0 and a boolean at tag 1 through JCE tagged serialization. retVal
 * is skipped when null, while the boolean is always written.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdDevCheckInit extends JceStruct
{

    static ReturnValue cache_retVal = new ReturnValue();

    public SCESecureSmdDevCheckInit()
    {
        retVal = null;
        // hadInit defaults to true, so an instance built without arguments reports true.
        hadInit = true;
    }

    public SCESecureSmdDevCheckInit(ReturnValue returnvalue, boolean flag)
    {
        retVal = null;
        hadInit = true;

        retVal = returnvalue;
        hadInit = flag;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

        jceoutputstream.write(hadInit, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);

        // If tag 1 is absent, hadInit keeps its current value, which is true on a fresh instance.
        hadInit = jceinputstream.read(hadInit, 1, false);
    }

    public ReturnValue retVal;
    public boolean hadInit;
}
