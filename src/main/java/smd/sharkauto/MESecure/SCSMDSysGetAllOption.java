/*
 * Carries a ReturnValue at JCE tag 0 and a key-value map at tag 1, with name accessors, getters
 * and setters, equality, cloning and display. writeTo skips either field when null. readFrom
 * builds the two static type samples on its first call, the map sample holding one
 * String-to-String entry, and passes them to the reader so that tag 1 is decoded as a map of
 * String to String.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public final class SCSMDSysGetAllOption extends JceStruct implements Cloneable
{

    static ReturnValue   cacheRetVal;
    static Map             cacheKeyValue;

    public String className()
    {
        return "MESecure.SCSMDSysGetAllOption";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCSMDSysGetAllOption";
    }

    public ReturnValue         retVal   = null;
    public Map             keyValue = null;

    public SCSMDSysGetAllOption()
    {

    }

    public SCSMDSysGetAllOption(ReturnValue retVal, Map keyValue)
    {
        this.retVal = retVal;
        this.keyValue = keyValue;
    }

    public ReturnValue getRetVal()
    {
        return retVal;
    }

    public void setRetVal(ReturnValue retVal)
    {
        this.retVal = retVal;
    }

    public Map getKeyValue()
    {
        return keyValue;
    }

    public void setKeyValue(Map keyValue)
    {
        this.keyValue = keyValue;
    }

    @Override
    public boolean equals(Object myClass)
    {
        if (!(myClass instanceof SCSMDSysGetAllOption)) {
            return false;
        }
        SCSMDSysGetAllOption myObj = (SCSMDSysGetAllOption) myClass;
        // Both fields must match under JceUtil.equals; the && stops early when retVal differs.
        return JceUtil.equals(this.retVal, myObj.retVal) && JceUtil.equals(this.keyValue, myObj.keyValue);
    }

    @Override
    public int hashCode()
    {
        // Each call prints a stack trace and returns 0, so equal and unequal objects alike hash to
        // 0.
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
        if (null != this.keyValue) {
            _os.write(keyValue, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        if (null == cacheRetVal) {
            cacheRetVal = new ReturnValue();
        }

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        // The map sample is built once and kept static; its single entry gives the key and value
        // types for tag 1.
        if (null == cacheKeyValue) {
            cacheKeyValue = new HashMap();
            String var_keyValue = "";
            String var_keyValueAsValue = "";
            cacheKeyValue.put(var_keyValue, var_keyValueAsValue);
        }

        keyValue = (Map) _is.read(cacheKeyValue, 1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Each field is printed with its name as label at the given level.
        _ds.display(retVal, "retVal");
        _ds.display(keyValue, "keyValue");

    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for retVal and false for keyValue, the last field shown.
        _ds.displaySimple(retVal, true);
        _ds.displaySimple(keyValue, false);

    }

}
