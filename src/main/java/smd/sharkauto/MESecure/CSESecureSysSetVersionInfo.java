/*
 * Carries a CommonInput at tag 0 and a CS_ClientVersionInfo at tag 1, and converts them to and
 * from the JCE tagged binary form through writeTo and readFrom. Both fields are objects, so either
 * may be null: writeTo leaves a null field out, and readFrom gives null back for an absent tag.
 * The two template objects are created lazily on the first decode and then shared by every
 * instance. equals compares both fields through JceUtil, and the display methods write them as
 * text into a StringBuilder.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSESecureSysSetVersionInfo extends JceStruct implements
        Cloneable {

    /**
     * Shared templates that tell the stream which type to build for tags 0 and 1; they are never
     * returned to callers as field values.
     */
    static CommonInput cache_comInput;
    static CS_ClientVersionInfo cache_verInfo;

    public CommonInput comInput = null;
    public CS_ClientVersionInfo verInfo = null;

    public String className() {
        return "MESecure.CSESecureSysSetVersionInfo";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSESecureSysSetVersionInfo";
    }

    public CSESecureSysSetVersionInfo() {
    }

    public CSESecureSysSetVersionInfo(CommonInput comInput,
            CS_ClientVersionInfo verInfo) {
        this.comInput = comInput;
        this.verInfo = verInfo;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public CS_ClientVersionInfo getVerInfo() {
        return verInfo;
    }

    public void setVerInfo(CS_ClientVersionInfo verInfo) {
        this.verInfo = verInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CSESecureSysSetVersionInfo)) {
            return false;
        }

        CSESecureSysSetVersionInfo t = (CSESecureSysSetVersionInfo) o;
        // Both fields must match; JceUtil.equals accepts null on either side, so two instances
        // with null fields compare equal.
        return ((JceUtil.equals(comInput, t.comInput)) && (JceUtil.equals(
                verInfo, t.verInfo)));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is guarded separately, so an instance with only verInfo set still writes tag
        // 1 and leaves tag 0 out.
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        if (null != verInfo) {
            _os.write(verInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both templates are checked on every decode but built only once, on the first one.
        if (cache_comInput == null) {
            cache_comInput = new CommonInput();
        }
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        if (cache_verInfo == null) {
            cache_verInfo = new CS_ClientVersionInfo();
        }
        // Optional: if tag 1 is absent, verInfo becomes null even when it held a value before the
        // call.
        this.verInfo = ((CS_ClientVersionInfo) _is.read(cache_verInfo, 1,
                false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.comInput, "comInput");
        _ds.display(this.verInfo, "verInfo");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // comInput passes true to get a separator after it; verInfo is last and passes false.
        _ds.displaySimple(this.comInput, true);
        _ds.displaySimple(this.verInfo, false);
    }
}
