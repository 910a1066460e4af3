/*
 * Holds a reply made of a ReturnValue at tag 0 and a map at tag 1, and moves it to and from the
 * JCE tagged binary format. writeTo emits only the non-null fields, and readFrom reads both tags
 * as optional, using the static prototypes to learn which types to decode.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SCESecureFileEncrypt extends JceStruct
{

    static ReturnValue cache_retVal = new ReturnValue();
    static Map cache_encodes = null;

    public SCESecureFileEncrypt()
    {
        retVal = null;
        encodes = null;

    }

    public SCESecureFileEncrypt(ReturnValue returnvalue, Map map)
    {
        retVal = null;
        encodes = null;
        retVal = returnvalue;
        encodes = map;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

        if(encodes != null)
            jceoutputstream.write(encodes, 1);

    }

    public void readFrom(JceInputStream jceinputstream)
    {
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);

        encodes = (Map)jceinputstream.read(cache_encodes, 1, false);

    }
    public ReturnValue retVal;
    public Map encodes;

    static {
        // The single placeholder entry gives the reader the key and value types to decode for tag
        // 1: Integer keys and String values.
        cache_encodes = new HashMap();
        Integer integer = Integer.valueOf(0);
        cache_encodes.put(integer, "");
    }
}
