/*
 * Models a reply of a ReturnValue at tag 0 and a list of FSGDL_Downloader at tag 1 as a cloneable
 * JCE struct with getters and setters, value equality, display and tagged serialization. writeTo
 * leaves out null fields. readFrom reads both tags as optional and builds the static type
 * prototypes lazily on first use, after which every instance reuses them.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCESecureFileSmdGetDownLoaderList extends JceStruct
    implements Cloneable
{

    public String className()
    {
        return "MESecure.SCESecureFileSmdGetDownLoaderList";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCESecureFileSmdGetDownLoaderList";
    }

    public SCESecureFileSmdGetDownLoaderList()
    {
        retVal = null;
        downloaders = null;

    }

    /**
     * Stores the given references directly, without copying the list.
     */
    public SCESecureFileSmdGetDownLoaderList(ReturnValue returnvalue, ArrayList arraylist)
    {
        retVal = null;
        downloaders = null;
        retVal = returnvalue;
        downloaders = arraylist;
    }

    public ReturnValue getRetVal()
    {
        return retVal;
    }

    public void setRetVal(ReturnValue returnvalue)
    {
        retVal = returnvalue;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show in this object.
     */
    public ArrayList getDownloaders()
    {
        return downloaders;
    }

    public void setDownloaders(ArrayList arraylist)
    {
        downloaders = arraylist;
    }

    /**
     * Equal only to another instance whose retVal and downloaders both compare equal through
     * JceUtil; the second check runs only when the first passes.
     */
    public boolean equals(Object obj)
    {
        if(!(obj instanceof SCESecureFileSmdGetDownLoaderList))
        {
            return false;
        } else
        {
            SCESecureFileSmdGetDownLoaderList scesecurefilesmdgetdownloaderlist = (SCESecureFileSmdGetDownLoaderList)obj;
            return JceUtil.equals(retVal, scesecurefilesmdgetdownloaderlist.retVal) && JceUtil.equals(downloaders, scesecurefilesmdgetdownloaderlist.downloaders);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(retVal != null)
            jceoutputstream.write(retVal, 0);

        if(downloaders != null)
            jceoutputstream.write(downloaders, 1);

    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_retVal == null)
            cache_retVal = new ReturnValue();
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);
        // The prototype list needs one FSGDL_Downloader element so the reader knows the element
        // type of the list at tag 1. It is built once and kept in the static field.
        if(cache_downloaders == null)
        {
            cache_downloaders = new ArrayList();
            FSGDL_Downloader fsgdl_downloader = new FSGDL_Downloader();
            cache_downloaders.add(fsgdl_downloader);
        }
        downloaders = (ArrayList)jceinputstream.read(cache_downloaders, 1, false);


    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(retVal, "retVal");
        jcedisplayer.display(downloaders, "downloaders");
    }

    /**
     * Compact display: retVal is followed by a separator (true), and downloaders, the last field,
     * is not (false).
     */
    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(retVal, true);
        jcedisplayer.displaySimple(downloaders, false);
    }

    /**
     * Shallow copy: the clone shares the same ReturnValue and list objects with this instance.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public ReturnValue retVal;
    public ArrayList downloaders;
    static ReturnValue cache_retVal;
    static ArrayList cache_downloaders;
}
