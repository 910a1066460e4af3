/*
 * Holds a ReturnValue at tag 0 and three strings at tags 1 to 3 for JCE tagged serialization. Each
 * field is written only when non-null, and readFrom reads the four tags in the same ascending
 * order, all as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdDisableShare extends JceStruct
{

    static ReturnValue cache_retVal = new ReturnValue();

    /**
     * The strings default to empty rather than null, so a fresh instance writes all three string
     * tags.
     */
    public SCESecureSmdDisableShare()
    {
        retVal = null;
        smdSignature = "";
        memberUrl = "";
        urlWhenUnsupported = "";

    }

    /**
     * Arguments are stored as given; passing null for a string drops its tag from the output.
     */
    public SCESecureSmdDisableShare(ReturnValue returnvalue, String signature, String member, String unsupportedUrl)
    {
        retVal = null;
        smdSignature = "";
        memberUrl = "";
        urlWhenUnsupported = "";
        retVal = returnvalue;
        smdSignature = signature;
        memberUrl = member;
        urlWhenUnsupported = unsupportedUrl;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

        if(smdSignature != null)
            jceoutputstream.write(smdSignature, 1);

        if(memberUrl != null)
            jceoutputstream.write(memberUrl, 2);

        if(urlWhenUnsupported != null)
            jceoutputstream.write(urlWhenUnsupported, 3);

    }

    public void readFrom(JceInputStream jceinputstream)
    {
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);

        smdSignature = jceinputstream.readString(1, false);

        memberUrl = jceinputstream.readString(2, false);

        urlWhenUnsupported = jceinputstream.readString(3, false);

    }

    public ReturnValue retVal;
    public String smdSignature;
    public String memberUrl;
    public String urlWhenUnsupported;
}
