/*
 * Carries a share id under JCE tag 1 together with the common input block under tag 0, which has
 * the same wire layout as the delete-share request. writeTo skips comInput when it is null, and
 * readFrom reads both tags back.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdDisableShare extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }

    public CommonInput comInput = null;

    public long shareId = 0;

    public CSESecureSmdDisableShare() {
    }

    public CSESecureSmdDisableShare(CommonInput comInput, long shareId) {
        this.comInput = comInput;
        this.shareId = shareId;
    }

    /**
     * shareId is always emitted, so even 0 reaches the stream under tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        _os.write(this.shareId, 1);
    }

    /**
     * The shareId read falls back to the current value when tag 1 is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.shareId = _is.read(this.shareId, 1, false);
    }

}
