/*
 * Holds a CommonInput and a token string for JCE encoding. writeTo emits them under tags 0 and 1,
 * and readFrom reads the same tags back as optional fields. display and displaySimple render them
 * as text into a StringBuilder. The tag, not the field order, identifies each value on the wire,
 * so writeTo and readFrom must keep the same tag for each field.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSMDSysCheckToken extends JceStruct implements Cloneable {

    public String className() {
        return "MESecure.CSSMDSysCheckToken";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSSMDSysCheckToken";
    }

    public CSSMDSysCheckToken() {
        comInput = null;
        token = "";
    }

    public CSSMDSysCheckToken(CommonInput comInput, String token) {
        this.comInput = null;
        this.token = "";
        this.comInput = comInput;
        this.token = token;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * instanceof also rejects null, so equals(null) returns false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof CSSMDSysCheckToken)) {
            return false;
        } else {
            CSSMDSysCheckToken other = (CSSMDSysCheckToken) o;
            return JceUtil.equals(comInput, other.comInput) && JceUtil.equals(token, other.token);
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
        // Null fields are skipped rather than written, so the encoded form only contains tags that
        // have values.
        if (null != comInput) {
            jceos.write(comInput, 0);
        }
        if (null != token) {
            jceos.write(token, 1);
        }
    }

    /**
     * Prototype passed to the stream so it knows which struct type to decode for tag 0. It is
     * created on the first readFrom and shared by all instances.
     */
    static CommonInput cache_comInput;

    public void readFrom(JceInputStream jceis) {
        if (cache_comInput == null) {
            cache_comInput = new CommonInput();
        }
        comInput = (CommonInput) jceis.read(cache_comInput, 0, false);
        // The false flag marks tag 1 optional, so decoding does not fail when a peer omits the
        // token.
        token = jceis.readString(1, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(comInput, "comInput");
        displayer.display(token, "token");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        // The boolean is true for every field except the last, which marks where separators go in
        // the compact form.
        displayer.displaySimple(comInput, true);
        displayer.displaySimple(token, false);
    }

    public CommonInput comInput;
    public String token;
}
