/*
 * Carries a share id and a signature string alongside the common input block, under JCE tags 0, 1
 * and 2. writeTo always writes shareId but skips comInput and smdSignature when they are null.
 * readFrom decodes the same three tags, using the static template for the struct field.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdCheckShareAuth extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }

    public CommonInput comInput = null;

    public long shareId = 0;

    public String smdSignature = "";

    public CSESecureSmdCheckShareAuth() {
    }

    public CSESecureSmdCheckShareAuth(CommonInput comInput, long shareId,
                String smdSignature) {
        this.comInput = comInput;
        this.shareId = shareId;
        this.smdSignature = smdSignature;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        // shareId is written unconditionally, so a share id of 0 still appears on the wire.
        _os.write(this.shareId, 1);
        if (null != this.smdSignature) {
            _os.write(this.smdSignature, 2);
        }
    }

    /**
     * Tag order and types here must match writeTo exactly for a round trip to succeed.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.shareId = _is.read(this.shareId, 1, false);
        this.smdSignature = _is.readString(2, false);
    }

}
