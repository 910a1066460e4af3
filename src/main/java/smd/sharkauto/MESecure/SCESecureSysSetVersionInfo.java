/*
 * Carries just a ReturnValue, which is written and read as tag 0 in JCE form. It offers the same
 * equals, clone, constant hashCode and display helpers as the other reply types.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCESecureSysSetVersionInfo extends JceStruct implements Cloneable
{

    public SCESecureSysSetVersionInfo()
    {
        retVal = null;
    }

    public SCESecureSysSetVersionInfo(ReturnValue returnValue)
    {
        retVal = null;
        retVal = returnValue;
    }

    public String className()
    {
        return "MESecure.SCESecureSysSetVersionInfo";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCESecureSysSetVersionInfo";
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SCESecureSysSetVersionInfo)) {
            return false;
        } else {
            SCESecureSysSetVersionInfo other = (SCESecureSysSetVersionInfo) obj;
            return (JceUtil.equals(retVal, other.retVal));
        }
    }

    public Object clone()
    {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances hash alike.
     */
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public ReturnValue getRetVal()
    {
        return retVal;
    }

    public void setRetVal(ReturnValue returnValue)
    {
        retVal = returnValue;
    }

    /**
     * When retVal is null nothing is written, so a reader finds tag 0 absent.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;

    public void readFrom(JceInputStream stream)
    {
        // The shared prototype is created lazily. Its only role is to tell the stream what type to
        // decode at tag 0.
        if (cache_retVal == null) {
            cache_retVal = new ReturnValue();
        }
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(retVal, "retVal");
    }

    /**
     * With only one field, the flag passed is false, which is the value the other reply types give
     * their last field.
     */
    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(retVal, false);
    }
}
