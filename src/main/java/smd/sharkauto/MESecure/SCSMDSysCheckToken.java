/*
 * Wraps a single ReturnValue at JCE tag 0 and adds JCE display support, class-name accessors,
 * equality and cloning. readFrom creates the shared cacheRetVal on first use and passes it to the
 * reader as the type sample, while writeTo emits tag 0 only when retVal is set.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

@SuppressWarnings("rawtypes")
public final class SCSMDSysCheckToken extends JceStruct implements Cloneable
{

    static ReturnValue   cacheRetVal;

    public String className()
    {
        return "MESecure.SCSMDSysCheckToken";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCSMDSysCheckToken";
    }

    public ReturnValue         retVal = null;

    public SCSMDSysCheckToken()
    {

    }

    public SCSMDSysCheckToken(ReturnValue retVal)
    {
        this.retVal = retVal;
    }

    public ReturnValue getRetVal()
    {
        return retVal;
    }

    public void setRetVal(ReturnValue retVal)
    {
        this.retVal = retVal;
    }

    @Override
    public boolean equals(Object myClass)
    {
        // Two objects are equal when their retVal values compare equal under JceUtil.equals; an
        // object of any other type gives false.
        if (!(myClass instanceof SCSMDSysCheckToken)) {
            return false;
        }
        SCSMDSysCheckToken myObj = (SCSMDSysCheckToken) myClass;
        return JceUtil.equals(this.retVal, myObj.retVal);
    }

    @Override
    public int hashCode()
    {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不会发生的
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.retVal) {
            _os.write(retVal, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        // The sample is built on the first read and then kept in a static field shared by all
        // instances.
        if (null == cacheRetVal) {
            cacheRetVal = new ReturnValue();
        }

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(retVal, "retVal");

    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // As in the two-field option struct, the flag is false for the last field shown, and here
        // retVal is the only field.
        _ds.displaySimple(retVal, false);

    }

}
