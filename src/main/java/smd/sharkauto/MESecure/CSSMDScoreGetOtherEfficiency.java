/*
 * Carries a CommonInput at tag 0 and two longs, uid at tag 1 and smdid at tag 2, and converts them
 * to and from the JCE tagged binary form. writeTo leaves out a null comInput but always writes
 * both longs, and readFrom reads the same tags.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDScoreGetOtherEfficiency extends JceStruct {

    static CommonInput cache_comInput;

    public CommonInput comInput = null;
    public long uid = 0L;
    public long smdid = 0L;

    public CSSMDScoreGetOtherEfficiency() {
    }

    public CSSMDScoreGetOtherEfficiency(CommonInput comInput, long uid,
            long smdid) {
        this.comInput = comInput;
        this.uid = uid;
        this.smdid = smdid;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        // uid comes before smdid; each value is tied to its tag number, so swapping them here
        // without also swapping them in readFrom would exchange their values.
        _os.write(this.uid, 1);
        _os.write(this.smdid, 2);
    }

    static {
        cache_comInput = new CommonInput();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // Each long uses its own current value as the default for an absent tag.
        this.uid = _is.read(this.uid, 1, false);
        this.smdid = _is.read(this.smdid, 2, false);
    }
}
