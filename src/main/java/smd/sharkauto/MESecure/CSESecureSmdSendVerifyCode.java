/*
 * Holds a CommonInput block and one string, encoded as JCE tags 0 and 1. Both members are
 * references, so writeTo skips whichever is null. readFrom decodes tag 0 through the static
 * template built at class load.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdSendVerifyCode extends JceStruct {
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    public String mobile = "";

    public CSESecureSmdSendVerifyCode() {

    }

    public CSESecureSmdSendVerifyCode(CommonInput comInput, String mobile) {
        this.comInput = comInput;
        this.mobile = mobile;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        // A null mobile is left off the stream rather than written, so the receiver sees tag 1 as
        // absent.
        if(this.mobile != null) {
            stream.write(this.mobile, 1);
        }

    }

    public void readFrom(JceInputStream stream) {
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        // readString has no default parameter, so a missing tag 1 replaces the field instead of
        // preserving its prior value.
        this.mobile = stream.readString(1, false);
    }

    static {
        cache_comInput = new CommonInput();
    }
}
