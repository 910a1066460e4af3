/*
 * Models a reply of seven tagged fields, from a ReturnValue at tag 0 to an SC_SmdInfo at tag 6,
 * encoded and decoded with JCE. writeTo always emits the long and int fields and skips any null
 * object or string field. readFrom takes every tag as optional, decoding structs against the
 * static prototypes.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCESecureSmdCreateShare extends JceStruct
{

    static ReturnValue cache_retVal;
    static SC_SmdInfo cache_smdInfo;

    /**
     * totalScore starts at 10, and the strings start empty rather than null.
     */
    public SCESecureSmdCreateShare()
    {
        retVal = null;
        shareId = 0L;
        smdSignature = "";
        totalScore = 10;
        memberUrl = "";
        urlWhenUnsupported = "";
        smdInfo = null;

    }

    public SCESecureSmdCreateShare(ReturnValue returnvalue, long l, String signature, int i, String member, 
            String unsupportedUrl, SC_SmdInfo sc_smdinfo)
    {
        retVal = null;
        shareId = 0L;
        smdSignature = "";
        totalScore = 10;
        memberUrl = "";
        urlWhenUnsupported = "";
        smdInfo = null;
        retVal = returnvalue;
        shareId = l;
        smdSignature = signature;
        totalScore = i;
        memberUrl = member;
        urlWhenUnsupported = unsupportedUrl;
        smdInfo = sc_smdinfo;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

        jceoutputstream.write(shareId, 1);
        if(smdSignature != null)
            jceoutputstream.write(smdSignature, 2);

        // Primitive fields have no null case, so shareId and totalScore are written every time.
        jceoutputstream.write(totalScore, 3);
        if(memberUrl != null)
            jceoutputstream.write(memberUrl, 4);

        if(urlWhenUnsupported != null)
            jceoutputstream.write(urlWhenUnsupported, 5);

        if(smdInfo != null)
            jceoutputstream.write(smdInfo, 6);

    }

    public void readFrom(JceInputStream jceinputstream)
    {
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);

        shareId = jceinputstream.read(shareId, 1, false);

        smdSignature = jceinputstream.readString(2, false);

        // Passing totalScore as the fallback keeps its current value when tag 3 is missing, so a
        // freshly built instance ends with 10.
        totalScore = jceinputstream.read(totalScore, 3, false);

        memberUrl = jceinputstream.readString(4, false);

        urlWhenUnsupported = jceinputstream.readString(5, false);

        smdInfo = (SC_SmdInfo)jceinputstream.read(cache_smdInfo, 6, false);

    }

    public ReturnValue retVal;
    public long shareId;
    public String smdSignature;
    public int totalScore;
    public String memberUrl;
    public String urlWhenUnsupported;
    public SC_SmdInfo smdInfo;

    static 
    {
        // These prototypes give readFrom the struct types for tags 0 and 6.
        cache_retVal = new ReturnValue();
        cache_smdInfo = new SC_SmdInfo();
    }
}
