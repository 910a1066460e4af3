/*
 * Carries a ReturnValue at tag 0, a long at tag 1 and an int at tag 2 through JCE tagged
 * serialization. retVal is written only when non-null, while the two numbers are always written.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdComment extends JceStruct
{

    static ReturnValue cache_retVal = new ReturnValue();

    public SCESecureSmdComment()
    {
        retVal = null;
        commId = 0L;
        scoreAdd = 0;

    }

    public SCESecureSmdComment(ReturnValue returnvalue, long l, int i)
    {
        retVal = null;
        commId = 0L;
        scoreAdd = 0;
        retVal = returnvalue;
        commId = l;
        scoreAdd = i;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

        jceoutputstream.write(commId, 1);
        jceoutputstream.write(scoreAdd, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);

        // The current value is passed as the fallback, so if tag 1 is absent commId keeps what it
        // held, which is 0 on a fresh instance; scoreAdd below works the same way.
        commId = jceinputstream.read(commId, 1, false);

        scoreAdd = jceinputstream.read(scoreAdd, 2, false);

    }

    public ReturnValue retVal;
    public long commId;
    public int scoreAdd;
}
