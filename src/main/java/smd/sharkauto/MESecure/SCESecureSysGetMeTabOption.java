/*
 * Holds a reply with a ReturnValue and a list of tab option items, and converts it to and from JCE
 * tagged fields. writeTo puts retVal on tag 0 and options on tag 1, and it skips any field that is
 * null. readFrom reads the same two tags back, using static prototype objects that the first read
 * creates and later reads reuse. equals compares both fields, hashCode gives 0 for every instance,
 * and the two display methods render both fields into a StringBuilder the caller supplies.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCESecureSysGetMeTabOption extends JceStruct implements Cloneable
{

    public SCESecureSysGetMeTabOption()
    {
        retVal = null;
        options = null;
    }

    public SCESecureSysGetMeTabOption(ReturnValue returnValue, ArrayList optionList)
    {
        retVal = null;
        options = null;
        retVal = returnValue;
        options = optionList;
    }

    public String className()
    {
        return "MESecure.SCESecureSysGetMeTabOption";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCESecureSysGetMeTabOption";
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SCESecureSysGetMeTabOption)) {
            return false;
        } else {
            SCESecureSysGetMeTabOption other = (SCESecureSysGetMeTabOption) obj;
            return ((JceUtil.equals(retVal, other.retVal) && 
                    JceUtil.equals(options, other.options)));
        }
    }

    /**
     * Returns the result of super.clone(). If the catch block runs, the method returns null when
     * assertions are disabled; when they are enabled, the assert throws instead.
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
     * Each call prints a stack trace and returns 0, so all instances share one hash value and
     * hash-based collections rely on equals to tell them apart.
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

    public ArrayList getOptions()
    {
        return options;
    }

    public void setOptions(ArrayList optionList)
    {
        options = optionList;
    }

    /**
     * Tags 0 and 1 must match the ones readFrom uses. A null field writes nothing, so a reader
     * finds that tag absent.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
        if (options != null) {
            stream.write(options, 1);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;
    static ArrayList cache_options;
    public ArrayList options;

    public void readFrom(JceInputStream stream)
    {
        if (cache_retVal == null) {
            cache_retVal = new ReturnValue();
        }
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
        // The prototype list holds one SC_MeTabOptionItem, which tells the stream the element type
        // to decode for tag 1. It is built on the first read and then shared by all instances.
        if (cache_options == null) {
            cache_options = new ArrayList();
            SC_MeTabOptionItem item = new SC_MeTabOptionItem();
            cache_options.add(item);
        }
        options = (ArrayList) stream.read(cache_options, 1, false);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(retVal, "retVal");
        displayer.display(options, "options");
    }

    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(retVal, true);
        displayer.displaySimple(options, false);
    }
}
