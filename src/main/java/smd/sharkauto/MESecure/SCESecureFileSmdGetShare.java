/*
 * Carries a ReturnValue at tag 0 and a map of Long keys to byte arrays at tag 1 as a cloneable JCE
 * struct with accessors, equality, display and tagged serialization. Null fields are skipped on
 * write, and both tags are optional on read. The static prototypes used for decoding are created
 * the first time readFrom runs.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SCESecureFileSmdGetShare extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "MESecure.SCESecureFileSmdGetShare";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCESecureFileSmdGetShare";
    }

    public SCESecureFileSmdGetShare()
    {
        retVal = null;
        context = null;

    }

    /**
     * Keeps the passed references as they are; the map is not copied.
     */
    public SCESecureFileSmdGetShare(ReturnValue returnvalue, Map map)
    {
        retVal = null;
        context = null;
        retVal = returnvalue;
        context = map;
    }

    public ReturnValue getRetVal()
    {
        return retVal;
    }

    public void setRetVal(ReturnValue returnvalue)
    {
        retVal = returnvalue;
    }

    public Map getContext()
    {
        return context;
    }

    public void setContext(Map map)
    {
        context = map;
    }

    /**
     * True only for another instance whose retVal and context are both equal according to JceUtil.
     */
    public boolean equals(Object obj)
    {
        if(!(obj instanceof SCESecureFileSmdGetShare))
        {
            return false;
        } else
        {
            SCESecureFileSmdGetShare scesecurefilesmdgetshare = (SCESecureFileSmdGetShare)obj;
            return JceUtil.equals(retVal, scesecurefilesmdgetshare.retVal) && JceUtil.equals(context, scesecurefilesmdgetshare.context);
        }
    }

    /**
     * Returns 0 for every instance, so equal objects always share a hash code.
     */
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

        if(context != null)
            jceoutputstream.write(context, 1);

    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_retVal == null)
            cache_retVal = new ReturnValue();
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);
        // A one-entry prototype map, with key 0L mapped to a one-byte array, tells the reader to
        // decode tag 1 as Long keys with byte-array values. It is created once and shared.
        if(cache_context == null)
        {
            cache_context = new HashMap();
            Long contextKey = Long.valueOf(0L);
            byte contextValue[] = new byte[1];
            byte index = 0;
            contextValue[index] = 0;
            cache_context.put(contextKey, contextValue);
        }
        context = (Map)jceinputstream.read(cache_context, 1, false);

    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(retVal, "retVal");
        jcedisplayer.display(context, "context");
    }

    /**
     * The true flag puts a separator after retVal; context is the last field and passes false.
     */
    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(retVal, true);
        jcedisplayer.displaySimple(context, false);
    }

    /**
     * Returns a shallow copy that shares retVal and the context map with the original.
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
    public Map context;
    static ReturnValue cache_retVal;
    static Map cache_context;

}
