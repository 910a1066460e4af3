/*
 * Holds a CommonInput block and one int as a JCE struct, with getters and setters, field-wise
 * equality, a shallow clone and named and compact text dumps. writeTo and readFrom use tags 0 and
 * 1. The static template for tag 0 is created lazily on the first readFrom. Any field added must
 * also be handled in equals, display and displaySimple.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSESecureSysGetClientVersionInfo  extends JceStruct implements Cloneable{
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    public int dTypes = 0;

    /**
     * The returned name is a fixed literal, so it does not follow a rename or move of the class.
     */
    public String className() {
        return "MESecure.CSESecureSysGetClientVersionInfo";
    }

    /**
     * Fixed literal that includes the package, so it must be kept in step with the package
     * declaration by hand.
     */
    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSESecureSysGetClientVersionInfo";
    }

    public CSESecureSysGetClientVersionInfo() {
    }

    public CSESecureSysGetClientVersionInfo(CommonInput comInput, int dTypes) {
        this.comInput = comInput;
        this.dTypes = dTypes;
    }

    public CommonInput getComInput() {
        return this.comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public int getDTypes() {
        return this.dTypes;
    }

    public void setDTypes(int dTypes) {
        this.dTypes = dTypes;
    }

    /**
     * A null or foreign-typed argument fails the instanceof check and yields false. Otherwise
     * comInput and dTypes are compared with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(!(o instanceof CSESecureSysGetClientVersionInfo)) {
            return false;
        } else {
            CSESecureSysGetClientVersionInfo other = (CSESecureSysGetClientVersionInfo)o;
            return JceUtil.equals(this.comInput, other.comInput) && JceUtil.equals(this.dTypes, other.dTypes);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share one comInput
     * reference. Changes to that block show up in both.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        // dTypes is written unconditionally, while comInput is omitted when null.
        stream.write(this.dTypes, 1);
    }

    public void readFrom(JceInputStream stream) {
        // The template is built on first use here instead of in a static initializer, so classes
        // that only serialize never create it.
        if(cache_comInput == null) {
            cache_comInput = new CommonInput();
        }

        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        // The current dTypes value is the default, so an absent tag 1 leaves it unchanged.
        this.dTypes = stream.read(this.dTypes, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.comInput, "comInput");
        displayer.display(this.dTypes, "dTypes");
    }

    /**
     * The comInput value is passed with true and the final dTypes value with false, so a separator
     * follows only the first value.
     */
    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.comInput, true);
        displayer.displaySimple(this.dTypes, false);
    }
}
