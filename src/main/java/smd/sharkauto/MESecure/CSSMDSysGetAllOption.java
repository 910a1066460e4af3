/*
 * Request carrying just a CommonInput, encoded as tag 0 of a JCE struct. writeTo skips the field
 * when it is null, and readFrom reads it back as optional, so both directions accept a message
 * without it. equals, display and displaySimple all work off this single field.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSMDSysGetAllOption extends JceStruct implements Cloneable {

    public String className() {
        return "MESecure.CSSMDSysGetAllOption";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSSMDSysGetAllOption";
    }

    /**
     * comInput starts null, so a default-constructed request encodes to nothing until setComInput
     * is called.
     */
    public CSSMDSysGetAllOption() {
        comInput = null;
    }

    public CSSMDSysGetAllOption(CommonInput comInput) {
        this.comInput = null;
        this.comInput = comInput;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    /**
     * Equality depends only on comInput, compared via JceUtil.equals. Null or other types give
     * false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof CSSMDSysGetAllOption)) {
            return false;
        } else {
            CSSMDSysGetAllOption other = (CSSMDSysGetAllOption) o;
            return JceUtil.equals(comInput, other.comInput);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream jceos) {
        if (null != comInput) {
            jceos.write(comInput, 0);
        }
    }

    /**
     * Shared CommonInput prototype, created on the first readFrom, that tells the stream which
     * struct type to decode at tag 0.
     */
    static CommonInput cache_comInput;

    public void readFrom(JceInputStream jceis) {
        if (cache_comInput == null) {
            cache_comInput = new CommonInput();
        }
        comInput = (CommonInput) jceis.read(cache_comInput, 0, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(comInput, "comInput");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        // With only one field, displaySimple passes false so no separator follows the value.
        displayer.displaySimple(comInput, false);
    }

    public CommonInput comInput;
}
