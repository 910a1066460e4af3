/*
 * Minimal JCE struct wrapping only a CommonInput at tag 0, written when non-null and read back as
 * optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSmdCommon extends JceStruct {

    public CSSmdCommon() {
        comInput = null;
    }

    public CSSmdCommon(CommonInput comInput) {
        this.comInput = null;
        this.comInput = comInput;
    }

    public void writeTo(JceOutputStream jceos) {
        if (null != comInput) {
            jceos.write(comInput, 0);
        }
    }

    /**
     * Eagerly created prototype, shared by all instances, that tells the stream to decode tag 0 as
     * a CommonInput.
     */
    static CommonInput cache_comInput = new CommonInput();

    public void readFrom(JceInputStream jceis) {
        comInput = (CommonInput) jceis.read(cache_comInput, 0, false);
    }

    public CommonInput comInput;
}
