/*
 * Holds one ReturnValue at JCE tag 0 and gives it the struct machinery: name accessors, equality,
 * cloning and both display forms. writeTo writes tag 0 only for a non-null retVal, while readFrom
 * builds the shared cacheRetVal on its first call and uses it to tell the reader which struct to
 * decode.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

@SuppressWarnings("rawtypes")
public final class SCSMDSysFeedback extends JceStruct implements Cloneable
{

    static ReturnValue   cacheRetVal;

    public String className()
    {
        return "MESecure.SCSMDSysFeedback";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCSMDSysFeedback";
    }

    public ReturnValue         retVal = null;

    public SCSMDSysFeedback()
    {

    }

    public SCSMDSysFeedback(ReturnValue retVal)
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
        // Equality rests only on retVal, compared with JceUtil.equals; objects of another class
        // never match.
        if (!(myClass instanceof SCSMDSysFeedback)) {
            return false;
        }
        SCSMDSysFeedback myObj = (SCSMDSysFeedback) myClass;
        return JceUtil.equals(this.retVal, myObj.retVal);
    }

    @Override
    public int hashCode()
    {
        // The thrown exception is caught at once, so each call logs a stack trace and yields 0 for
        // every instance.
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

        // The null check means the sample ReturnValue is made once and reused by all later reads.
        if (null == cacheRetVal) {
            cacheRetVal = new ReturnValue();
        }

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // The field is printed with its name as label at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(retVal, "retVal");

    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(retVal, false);

    }

}
