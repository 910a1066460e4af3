/*
 * Holds a reply of a ReturnValue at tag 0 and two maps at tags 1 and 2, serialized with JCE tagged
 * encoding. writeTo writes only the non-null fields, and readFrom reads all three tags as optional
 * against prototypes that the static block prepares.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SCESecureFileUpload extends JceStruct
{

    static ReturnValue cache_retVal;
    static Map cache_fidIndex;
    static Map cache_fidSignature;

    public SCESecureFileUpload()
    {
        retVal = null;
        fidIndex = null;
        fidSignature = null;
    }

    /**
     * The maps are stored as given, not copied.
     */
    public SCESecureFileUpload(ReturnValue returnvalue, Map indexMap, Map signatureMap)
    {
        retVal = null;
        fidIndex = null;
        fidSignature = null;
        retVal = returnvalue;
        fidIndex = indexMap;
        fidSignature = signatureMap;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

        if(fidIndex != null)
            jceoutputstream.write(fidIndex, 1);

        if(fidSignature != null)
            jceoutputstream.write(fidSignature, 2);

    }

    /**
     * Reads tags in the ascending order 0, 1, 2, matching the order writeTo uses.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);

        fidIndex = (Map)jceinputstream.read(cache_fidIndex, 1, false);

        fidSignature = (Map)jceinputstream.read(cache_fidSignature, 2, false);

    }
    public ReturnValue retVal;
    public Map fidIndex;
    public Map fidSignature;

    static 
    {
        cache_retVal = new ReturnValue();
        // Each prototype map holds one entry so the reader knows the types: fidIndex maps Long to
        // Long, and fidSignature maps Long to String.
        cache_fidIndex = new HashMap();
        Long indexKey = Long.valueOf(0L);
        Long indexValue = Long.valueOf(0L);
        cache_fidIndex.put(indexKey, indexValue);
        cache_fidSignature = new HashMap();
        Long signatureKey = Long.valueOf(0L);
        cache_fidSignature.put(signatureKey, "");
    }
}
