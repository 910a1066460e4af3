/*
 * Carries a request for a single share by id plus two boolean options, all encoded with JCE tags 0
 * to 3 alongside the common input block. Both flags default to false and are written on every
 * call. readFrom decodes each field, keeping the current value of any field whose tag is absent.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdGetShare extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }

    public CommonInput comInput = null;

    public long shareId = 0;

    /**
     * Option flag sent under tag 2; it stays false unless it is set through the full constructor
     * or by a decode.
     */
    public boolean dontFilterUserInfo = false;

    public boolean keepOriginalTitle = false;

    public CSESecureSmdGetShare() {
    }

    public CSESecureSmdGetShare(CommonInput comInput, long shareId,
                boolean dontFilterUserInfo, boolean keepOriginalTitle) {
        this.comInput = comInput;
        this.shareId = shareId;
        this.dontFilterUserInfo = dontFilterUserInfo;
        this.keepOriginalTitle = keepOriginalTitle;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        _os.write(this.shareId, 1);
        // Booleans are always written, so a false value is sent explicitly rather than left out.
        _os.write(this.dontFilterUserInfo, 2);
        _os.write(this.keepOriginalTitle, 3);
    }

    /**
     * Boolean reads pass the current flag as the default, so a missing tag 2 or tag 3 leaves that
     * flag as it was before the read.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.shareId = _is.read(this.shareId, 1, false);
        this.dontFilterUserInfo = _is.read(this.dontFilterUserInfo, 2, false);
        this.keepOriginalTitle = _is.read(this.keepOriginalTitle, 3, false);
    }

}
