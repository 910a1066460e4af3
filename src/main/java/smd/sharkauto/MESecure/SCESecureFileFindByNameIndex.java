/*
 * Carries a ReturnValue at tag 0 and a map at tag 1 through JCE tagged serialization. writeTo
 * skips null fields, and readFrom treats both tags as optional, decoding against shared static
 * prototypes.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SCESecureFileFindByNameIndex extends JceStruct
{

    static ReturnValue cache_retVal = new ReturnValue();
    static Map cache_files = null;

    public SCESecureFileFindByNameIndex()
    {
        retVal = null;
        files = null;

    }

    public SCESecureFileFindByNameIndex(ReturnValue returnvalue, Map map)
    {
        retVal = null;
        files = null;
        retVal = returnvalue;
        files = map;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

        if(files != null)
            jceoutputstream.write(files, 1);

    }

    public void readFrom(JceInputStream jceinputstream)
    {
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);

        files = (Map)jceinputstream.read(cache_files, 1, false);

    }

    public ReturnValue retVal;
    public Map files;

    static
    {
        // The prototype map holds one entry, a String key mapped to a list of Long, so readFrom
        // knows to decode the map at tag 1 as String keys with lists of Long values.
        cache_files = new HashMap();
        ArrayList arraylist = new ArrayList();
        arraylist.add(Long.valueOf(0L));
        cache_files.put("", arraylist);
    }
}
