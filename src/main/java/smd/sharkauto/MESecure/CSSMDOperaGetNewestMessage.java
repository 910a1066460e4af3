/*
 * Carries one CommonInput at tag 0 and converts it to and from the JCE tagged binary form through
 * writeTo and readFrom. The cache_comInput template is created lazily on the first decode and then
 * shared by every instance. equals compares the single field through JceUtil, and display and
 * displaySimple write it as text into a caller's StringBuilder. An instance whose comInput is null
 * writes nothing at all.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSMDOperaGetNewestMessage extends JceStruct implements
        Cloneable {

    /**
     * Template that tells the stream how to decode tag 0; it starts null and readFrom creates it.
     */
    static CommonInput cache_comInput;

    public CommonInput comInput = null;

    public String className() {
        return "MESecure.CSSMDOperaGetNewestMessage";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSSMDOperaGetNewestMessage";
    }

    public CSSMDOperaGetNewestMessage() {
    }

    public CSSMDOperaGetNewestMessage(CommonInput comInput) {
        this.comInput = comInput;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public boolean equals(Object o) {
        if (!(o instanceof CSSMDOperaGetNewestMessage)) {
            return false;
        }

        CSSMDOperaGetNewestMessage t = (CSSMDOperaGetNewestMessage) o;
        // Equality rests only on comInput, so two instances that both hold null are equal.
        return (JceUtil.equals(comInput, t.comInput));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // With a null comInput the stream receives no field from this object.
        if (null != comInput) {
            _os.write(comInput, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Checked on every decode, but the template is only created on the first one.
        if (cache_comInput == null) {
            cache_comInput = new CommonInput();
        }
        // Returns null when tag 0 is absent, replacing any value set earlier.
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.comInput, "comInput");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // false because comInput is the only and therefore last field, so no separator follows it.
        _ds.displaySimple(this.comInput, false);
    }
}
