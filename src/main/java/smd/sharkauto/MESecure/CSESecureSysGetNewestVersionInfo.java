/*
 * Carries a CommonInput at tag 0 and the int dType at tag 1, and converts them to and from the JCE
 * tagged binary form through writeTo and readFrom. writeTo and readFrom must use the same tag for
 * each field, or a round trip drops or misplaces a value. equals compares both fields through
 * JceUtil, and display and displaySimple write them as text into a caller's StringBuilder.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSESecureSysGetNewestVersionInfo extends JceStruct
        implements Cloneable {

    /**
     * Template object for decoding tag 0; readFrom creates it on first use and all instances then
     * share it.
     */
    static CommonInput cache_comInput;
    static int cache_dType;

    public CommonInput comInput = null;
    public int dType = 0;

    public String className() {
        return "MESecure.CSESecureSysGetNewestVersionInfo";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSESecureSysGetNewestVersionInfo";
    }

    public CSESecureSysGetNewestVersionInfo() {
    }

    public CSESecureSysGetNewestVersionInfo(CommonInput comInput, int dType) {
        this.comInput = comInput;
        this.dType = dType;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public int getDType() {
        return dType;
    }

    public void setDType(int dType) {
        this.dType = dType;
    }

    public boolean equals(Object o) {
        if (!(o instanceof CSESecureSysGetNewestVersionInfo)) {
            return false;
        }

        CSESecureSysGetNewestVersionInfo t = (CSESecureSysGetNewestVersionInfo) o;
        return ((JceUtil.equals(comInput, t.comInput)) && (JceUtil
                .equals(dType, t.dType)));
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
        // A null comInput is left out of the stream, so a reader sees tag 0 as absent; dType is
        // always written, even when it is 0.
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        _os.write(dType, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The stream uses this instance as a type template, so it must exist before the read
        // below.
        if (cache_comInput == null) {
            cache_comInput = new CommonInput();
        }
        // Optional field: when tag 0 is absent the read yields null instead of failing.
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));

        // The current dType is passed as the default, so a missing tag 1 leaves it unchanged,
        // which is 0 on a fresh object.
        this.dType = _is.read(this.dType, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.comInput, "comInput");
        _ds.display(this.dType, "dType");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // true appends a field separator after the value; only the last field passes false.
        _ds.displaySimple(this.comInput, true);
        _ds.displaySimple(this.dType, false);
    }
}
