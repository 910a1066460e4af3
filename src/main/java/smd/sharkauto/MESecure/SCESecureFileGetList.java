/*
 * Encodes and decodes a reply holding a ReturnValue at tag 0 and a list at tag 1 with JCE tagged
 * serialization. Null fields are not written, and both tags are optional on read.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCESecureFileGetList extends JceStruct
{

    static ReturnValue cache_retVal = new ReturnValue();
    /**
     * Filled only by the static block below and shared by every instance as a decoding prototype.
     */
    static ArrayList cache_files;

    public SCESecureFileGetList()
    {
        retVal = null;
        files = null;

    }

    public SCESecureFileGetList(ReturnValue returnvalue, ArrayList arraylist)
    {
        retVal = null;
        files = null;
        retVal = returnvalue;
        files = arraylist;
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

        files = (ArrayList)jceinputstream.read(cache_files, 1, false);

    }
    public ReturnValue retVal;
    public ArrayList files;

    static
    {
        // One SC_File_ForShow element in the prototype list tells readFrom that the list at tag 1
        // holds SC_File_ForShow structs.
        cache_files = new ArrayList();
        SC_File_ForShow sc_file_forshow = new SC_File_ForShow();
        cache_files.add(sc_file_forshow);
    }
}
