/*
 * Carries a CommonInput at tag 0 and the long smdid at tag 1, and converts them to and from the
 * JCE tagged binary form. The wire layout is the same as CSSMDScoreGetSMDReadScoreList, so the
 * bytes alone do not tell which of the two was written.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDScoreGetSMDScoreList extends JceStruct {

    static CommonInput cache_comInput;

    public CommonInput comInput = null;
    public long smdid = 0L;

    public CSSMDScoreGetSMDScoreList() {
    }

    public CSSMDScoreGetSMDScoreList(CommonInput comInput, long smdid) {
        this.comInput = comInput;
        this.smdid = smdid;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        // smdid is always written, so a reader finds tag 1 even when it is 0.
        _os.write(this.smdid, 1);
    }

    static {
        cache_comInput = new CommonInput();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // A missing tag 1 keeps the current smdid, which is 0 on a fresh object.
        this.smdid = _is.read(this.smdid, 1, false);
    }
}
