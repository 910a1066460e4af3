/*
 * Carries a paged request for comments on a share: common input, share id, page index and page
 * size under JCE tags 0 to 3. pageSize starts at 200 rather than 0, so a request built with the
 * no-argument constructor asks for 200 entries unless the caller changes it. Serialization writes
 * the numeric fields every time and skips comInput when it is null.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdGetComment extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }

    public CommonInput comInput = null;

    public long shareId = 0;

    public int pageIdx = 0;

    /**
     * Default page size when the no-argument constructor is used; the full constructor overwrites
     * it.
     */
    public int pageSize = 200;

    public CSESecureSmdGetComment() {
    }

    public CSESecureSmdGetComment(CommonInput comInput, long shareId,
                int pageIdx, int pageSize) {
        this.comInput = comInput;
        this.shareId = shareId;
        this.pageIdx = pageIdx;
        this.pageSize = pageSize;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        _os.write(this.shareId, 1);
        _os.write(this.pageIdx, 2);
        _os.write(this.pageSize, 3);
    }

    /**
     * Because the defaults are the current values, a freshly built object reading a stream without
     * tag 3 keeps pageSize at 200, and one without tag 2 keeps pageIdx at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.shareId = _is.read(this.shareId, 1, false);
        this.pageIdx = _is.read(this.pageIdx, 2, false);
        this.pageSize = _is.read(this.pageSize, 3, false);
    }

}
