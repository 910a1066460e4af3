/*
 * Holds a reply with a ReturnValue and an SC_ClientVersionInfo, converted to and from JCE tags 0
 * and 1. writeTo skips null fields, and readFrom decodes both tags against static prototypes that
 * it creates on first use. equals compares the two fields pairwise with JceUtil.equals, hashCode
 * is constant, and display and displaySimple write both fields into the caller's builder at the
 * given indent level.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCESecureSysGetNewestVersionInfo extends JceStruct implements Cloneable
{

    public SCESecureSysGetNewestVersionInfo()
    {
        retVal = null;
        verInfo = null;
    }

    public SCESecureSysGetNewestVersionInfo(ReturnValue returnValue, SC_ClientVersionInfo versionInfo)
    {
        retVal = null;
        verInfo = null;
        retVal = returnValue;
        verInfo = versionInfo;
    }

    public String className()
    {
        return "MESecure.SCESecureSysGetNewestVersionInfo";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCESecureSysGetNewestVersionInfo";
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SCESecureSysGetNewestVersionInfo)) {
            return false;
        } else {
            SCESecureSysGetNewestVersionInfo other = (SCESecureSysGetNewestVersionInfo) obj;
            return ((JceUtil.equals(retVal, other.retVal) && 
                    JceUtil.equals(verInfo, other.verInfo)));
        }
    }

    /**
     * Returns the result of super.clone(). If CloneNotSupportedException is caught, the result is
     * null unless assertions are enabled, in which case the assert throws.
     */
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
     * Prints a stack trace on every call and always returns 0, so each instance lands in the same
     * hash bucket.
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

    public SC_ClientVersionInfo getVerInfo()
    {
        return verInfo;
    }

    public void setVerInfo(SC_ClientVersionInfo versionInfo)
    {
        verInfo = versionInfo;
    }

    /**
     * The tag numbers here must stay in step with readFrom. When a field is null its tag is left
     * out of the output entirely.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
        if (verInfo != null) {
            stream.write(verInfo, 1);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;
    static SC_ClientVersionInfo cache_verInfo;
    public SC_ClientVersionInfo verInfo;

    public void readFrom(JceInputStream stream)
    {
        if (cache_retVal == null) {
            cache_retVal = new ReturnValue();
        }
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
        // The SC_ClientVersionInfo prototype is created on the first read and reused by every
        // later one. It only tells the stream which struct type tag 1 holds.
        if (cache_verInfo == null) {
            cache_verInfo = new SC_ClientVersionInfo();
        }
        verInfo = (SC_ClientVersionInfo) stream.read(cache_verInfo, 1, false);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(retVal, "retVal");
        displayer.display(verInfo, "verInfo");
    }

    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(retVal, true);
        displayer.displaySimple(verInfo, false);
    }
}
