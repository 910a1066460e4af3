/*
 * Carries a push token string with the common input block, under JCE tags 0 and 1. writeTo emits
 * each field only when it is non-null, and readFrom decodes the struct through the static template
 * and the token through readString.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdDevInit extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }

    public CommonInput comInput = null;

    public String pushToken = "";

    public CSESecureSmdDevInit() {
    }

    public CSESecureSmdDevInit(CommonInput comInput, String pushToken) {
        this.comInput = comInput;
        this.pushToken = pushToken;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        // An empty token is still written, since only null is skipped.
        if (null != this.pushToken) {
            _os.write(this.pushToken, 1);
        }
    }

    /**
     * Reads tags 0 and 1 in the same order that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.pushToken = _is.readString(1, false);
    }

}
