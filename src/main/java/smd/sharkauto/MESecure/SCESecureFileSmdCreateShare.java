/*
 * Wraps a single ReturnValue at tag 0 as a cloneable JCE struct with accessors, value equality,
 * text display and JCE serialization. writeTo omits the tag when retVal is null. readFrom decodes
 * the tag as optional against a static prototype that is created on the first read and then shared
 * by every instance.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCESecureFileSmdCreateShare extends JceStruct
    implements Cloneable
{

    /**
     * Returns a fixed short name; fullClassName returns the same name with the full package
     * prefix.
     */
    public String className()
    {
        return "MESecure.SCESecureFileSmdCreateShare";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCESecureFileSmdCreateShare";
    }

    public SCESecureFileSmdCreateShare()
    {
        retVal = null;

    }

    public SCESecureFileSmdCreateShare(ReturnValue returnvalue)
    {
        retVal = null;
        retVal = returnvalue;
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
     * Two instances are equal when their retVal values compare equal through JceUtil; any other
     * type, including null, yields false.
     */
    public boolean equals(Object obj)
    {
        if(!(obj instanceof SCESecureFileSmdCreateShare))
        {
            return false;
        } else
        {
            SCESecureFileSmdCreateShare scesecurefilesmdcreateshare = (SCESecureFileSmdCreateShare)obj;
            return JceUtil.equals(retVal, scesecurefilesmdcreateshare.retVal);
        }
    }

    /**
     * Every instance hashes to 0, which stays consistent with equals.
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

    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_retVal == null)
            cache_retVal = new ReturnValue();
        retVal = (ReturnValue)jceinputstream.read(cache_retVal, 0, false);


    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(retVal, "retVal");
    }

    /**
     * Writes retVal in compact form; false means no separator follows, since it is the only field.
     */
    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(retVal, false);
    }

    /**
     * Shallow copy from Object.clone, so the copy shares the same ReturnValue object; the catch
     * branch is not reached because the class implements Cloneable.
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
    static ReturnValue cache_retVal;

}
