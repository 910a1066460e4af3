/*
 * Carries a CommonInput at tag 0 and two longs, pageindex at tag 1 and pagesize at tag 2, and
 * converts them to and from the JCE tagged binary form. Its layout matches
 * CSSMDScoreGetMyScoreList; only the field names differ.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDScoreGetRanking extends JceStruct {

    static CommonInput cache_comInput;

    public CommonInput comInput = null;
    public long pageindex = 0L;
    public long pagesize = 0L;

    public CSSMDScoreGetRanking() {
    }

    public CSSMDScoreGetRanking(CommonInput comInput, long pageindex,
            long pagesize) {
        this.comInput = comInput;
        this.pageindex = pageindex;
        this.pagesize = pagesize;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        // Both paging values are always written; with the defaults the reader receives 0 for each.
        _os.write(this.pageindex, 1);
        _os.write(this.pagesize, 2);
    }

    static {
        // Shared decode template, created when the class loads and never replaced.
        cache_comInput = new CommonInput();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // Reads tags 1 and 2 in the order writeTo wrote them; absent tags leave the current values
        // in place.
        this.pageindex = _is.read(this.pageindex, 1, false);
        this.pagesize = _is.read(this.pagesize, 2, false);
    }
}
