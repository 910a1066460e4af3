/*
 * Carries a paged request made up of the common input block, a page index and a page size, under
 * JCE tags 0, 1 and 2. pageSize starts at 20, and both numbers are written on every call while
 * comInput is skipped when it is null.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdGetLastContact extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }

    public CommonInput comInput = null;

    public int pageIdx = 0;

    /**
     * Starts at 20; a stream that lacks tag 2 leaves this value in place during readFrom.
     */
    public int pageSize = 20;

    public CSESecureSmdGetLastContact() {
    }

    public CSESecureSmdGetLastContact(CommonInput comInput, int pageIdx,
                int pageSize) {
        this.comInput = comInput;
        this.pageIdx = pageIdx;
        this.pageSize = pageSize;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        _os.write(this.pageIdx, 1);
        _os.write(this.pageSize, 2);
    }

    /**
     * Tags 1 and 2 hold pageIdx and pageSize in that order, the same order writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.pageIdx = _is.read(this.pageIdx, 1, false);
        this.pageSize = _is.read(this.pageSize, 2, false);
    }

}
