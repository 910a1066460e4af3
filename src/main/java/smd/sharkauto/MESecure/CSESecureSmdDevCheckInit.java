/*
 * Carries only the common input block under JCE tag 0, written when it is non-null and read back
 * through a shared static template.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdDevCheckInit extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }

    public CommonInput comInput = null;

    public CSESecureSmdDevCheckInit() {
    }

    public CSESecureSmdDevCheckInit(CommonInput comInput) {
        this.comInput = comInput;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
    }

    /**
     * If the stream holds no tag 0, no other field is available, because this is the only field.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
    }

}
