/*
 * Wraps a single CommonInput block as a JCE struct, with accessors, equality on that block, a
 * shallow clone and named and compact text dumps. writeTo emits the block as tag 0 only when it is
 * non-null, and readFrom decodes tag 0 using a static template built on the first read. With
 * comInput null, an instance serializes to an empty struct.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSESecureSysGetCreatePageOption      extends JceStruct implements Cloneable{
    static CommonInput cache_comInput;
    public CommonInput comInput = null;

    /**
     * A hard-coded literal, so renaming or moving the class requires updating it by hand.
     */
    public String className() {
        return "MESecure.CSESecureSysGetCreatePageOption";
    }

    /**
     * Literal that repeats the package path, so it must be kept in step with the package
     * declaration.
     */
    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSESecureSysGetCreatePageOption";
    }

    public CSESecureSysGetCreatePageOption() {
    }

    public CSESecureSysGetCreatePageOption(CommonInput comInput) {
        this.comInput = comInput;
    }

    public CommonInput getComInput() {
        return this.comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    /**
     * Equality rests only on comInput, compared with JceUtil.equals. Anything that is not an
     * instance of this class, including null, is unequal.
     */
    public boolean equals(Object o) {
        if(!(o instanceof CSESecureSysGetCreatePageOption)) {
            return false;
        } else {
            CSESecureSysGetCreatePageOption other = (CSESecureSysGetCreatePageOption)o;
            return JceUtil.equals(this.comInput, other.comInput);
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
     * A shallow copy through Object.clone, so the clone and the original refer to the same
     * comInput object.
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

    }

    public void readFrom(JceInputStream stream) {
        // The template is created lazily on the first readFrom rather than when the class loads.
        if(cache_comInput == null) {
            cache_comInput = new CommonInput();
        }

        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.comInput, "comInput");
    }

    /**
     * comInput is the only field, so it is also the last, which is why it is passed false.
     */
    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.comInput, false);
    }
}
