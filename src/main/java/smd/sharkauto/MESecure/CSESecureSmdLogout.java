/*
 * Wraps a single CommonInput block as JCE tag 0. The static instance made at class load is the
 * template readFrom uses to decode it.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdLogout extends JceStruct {
    static CommonInput cache_comInput;
    public CommonInput comInput = null;

    public CSESecureSmdLogout() {

    }

    public CSESecureSmdLogout(CommonInput comInput) {
        this.comInput = comInput;
    }

    public void writeTo(JceOutputStream stream) {
        // When comInput is null, this writes nothing at all, so the encoded struct is empty.
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

    }

    public void readFrom(JceInputStream stream) {
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
    }

    static {
        cache_comInput = new CommonInput();
    }
}
