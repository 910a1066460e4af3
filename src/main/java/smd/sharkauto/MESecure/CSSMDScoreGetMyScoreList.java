/*
 * Carries a CommonInput at tag 0 and two longs, index at tag 1 and size at tag 2, and converts
 * them to and from the JCE tagged binary form. Only comInput can be left out of the stream; both
 * longs are always written.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDScoreGetMyScoreList extends JceStruct {

    static CommonInput cache_comInput;

    public CommonInput comInput = null;
    public long index = 0L;
    public long size = 0L;

    public CSSMDScoreGetMyScoreList() {
    }

    public CSSMDScoreGetMyScoreList(CommonInput comInput, long index, long size) {
        this.comInput = comInput;
        this.index = index;
        this.size = size;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        // index and size are written even when 0, so a reader always sees tags 1 and 2.
        _os.write(this.index, 1);
        _os.write(this.size, 2);
    }

    static {
        // Built once when the class loads, so readFrom can pass it to the stream without a null
        // check.
        cache_comInput = new CommonInput();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // A missing tag keeps the current value, so a fresh object decodes index and size as 0.
        this.index = _is.read(this.index, 1, false);
        this.size = _is.read(this.size, 2, false);
    }
}
