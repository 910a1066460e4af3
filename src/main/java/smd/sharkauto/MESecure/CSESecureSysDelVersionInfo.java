/*
 * Wraps a CommonInput block, a type value and a version number as a JCE struct, with getters and
 * setters, field-wise equality, a shallow clone and two text dumps. writeTo and readFrom use tags
 * 0, 1 and 2 in the same order. display and displaySimple list the same three fields in that
 * order, so a new field has to be added to all four methods. The decoding template for tag 0 is
 * created lazily on the first readFrom.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSESecureSysDelVersionInfo extends JceStruct implements Cloneable {
    static CommonInput cache_comInput;
    static int cache_dType;
    public CommonInput comInput = null;
    public int dType = 0;
    public int version = 0;

    /**
     * Returns a hard-coded literal rather than one derived from getClass(), so it must be edited
     * by hand if the class is renamed or moved.
     */
    public String className() {
        return "MESecure.CSESecureSysDelVersionInfo";
    }

    /**
     * Also a literal with the full package path, so it must match the actual package if either
     * changes.
     */
    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSESecureSysDelVersionInfo";
    }

    public CSESecureSysDelVersionInfo() {
    }

    public CSESecureSysDelVersionInfo(CommonInput comInput, int dType, int version) {
        this.comInput = comInput;
        this.dType = dType;
        this.version = version;
    }

    public CommonInput getComInput() {
        return this.comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public int getDType() {
        return this.dType;
    }

    public void setDType(int dType) {
        this.dType = dType;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns false for null or for any other type, since instanceof fails. Otherwise all three
     * fields must match according to JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(!(o instanceof CSESecureSysDelVersionInfo)) {
            return false;
        } else {
            CSESecureSysDelVersionInfo other = (CSESecureSysDelVersionInfo)o;
            return JceUtil.equals(this.comInput, other.comInput) && JceUtil.equals(this.dType, other.dType) && JceUtil.equals(this.version, other.version);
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
     * Uses Object.clone, which copies fields shallowly, so the original and the copy share the
     * same comInput instance.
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

        stream.write(this.dType, 1);
        stream.write(this.version, 2);
    }

    public void readFrom(JceInputStream stream) {
        // The template is created on the first readFrom rather than at class load, so code that
        // only writes instances never allocates it.
        if(cache_comInput == null) {
            cache_comInput = new CommonInput();
        }

        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        this.dType = stream.read(this.dType, 1, false);
        this.version = stream.read(this.version, 2, false);
    }

    /**
     * Appends each field with its name to the builder at the given indentation level. The order
     * follows the tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.comInput, "comInput");
        displayer.display(this.dType, "dType");
        displayer.display(this.version, "version");
    }

    /**
     * Prints values without names. The boolean is true for every field except the last one, which
     * marks where a separator follows.
     */
    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.comInput, true);
        displayer.displaySimple(this.dType, true);
        displayer.displaySimple(this.version, false);
    }
}
