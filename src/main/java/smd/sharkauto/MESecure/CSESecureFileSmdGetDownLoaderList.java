/*
 * Carries a request for one page of entries tied to a share, serialized with the JCE tag format so
 * fields are matched by tag number rather than by position. writeTo emits comInput under tag 0,
 * then shareId, pageIndex and pageSize under tags 1 to 3, and readFrom pulls the same tags back in
 * the same order. The static cache_comInput is shared by every instance and serves only as the
 * type template that readFrom hands to the stream for tag 0. equals, display and displaySimple
 * walk the same four fields in the same order as serialization.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSESecureFileSmdGetDownLoaderList extends JceStruct
    implements Cloneable {

    /**
     * Template for decoding tag 0, created on the first readFrom and then reused by every
     * instance; no request data is stored in it.
     */
    static CommonInput cache_comInput;

    public CommonInput comInput = null;
    // 分享ID
    public long shareId = 0;

    /**
     * Page number sent under tag 2; pageSize under tag 3 sets how many entries that page holds.
     */
    public int pageIndex = 0;
    // 一页多少条
    public int pageSize = 0;

    /**
     * Short name without the package prefix; fullClassName below returns the qualified form.
     */
    public String className() {
        return "MESecure.CSESecureFileSmdGetDownLoaderList";
    }
    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSESecureFileSmdGetDownLoaderList";
    }

    public CSESecureFileSmdGetDownLoaderList() {
    }

    public CSESecureFileSmdGetDownLoaderList(CommonInput comInput, long shareId, int pageIndex, int pageSize) {
        this.comInput = comInput;
        this.shareId = shareId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Compares all four fields through JceUtil.equals, so two requests are equal only when
     * comInput, shareId, pageIndex and pageSize all match.
     */
    public boolean equals(Object o) {
        if (!(o instanceof CSESecureFileSmdGetDownLoaderList)) {
            return false;
        }
        CSESecureFileSmdGetDownLoaderList t = (CSESecureFileSmdGetDownLoaderList) o;
        return (JceUtil.equals(this.comInput, t.comInput))
            && (JceUtil.equals(this.shareId, t.shareId))
            && (JceUtil.equals(this.pageIndex, t.pageIndex))
            && (JceUtil.equals(this.pageSize, t.pageSize));
    }

    /**
     * The exception is thrown and caught at once, so each call prints a stack trace and then
     * returns 0 for any instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same comInput
     * object while the primitive fields are copied.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
                        // impossible
        }
        return o;
    }

    /**
     * comInput is left out when null, but the three numeric fields are always written, even when
     * zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        _os.write(this.shareId, 1);
        _os.write(this.pageIndex, 2);
        _os.write(this.pageSize, 3);
    }

    /**
     * Each primitive read passes the field's current value as the default, so an optional tag
     * missing from the stream leaves that field unchanged.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_comInput) {
            cache_comInput = new CommonInput();
        }
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.shareId = _is.read(this.shareId, 1, false);
        this.pageIndex = _is.read(this.pageIndex, 2, false);
        this.pageSize = _is.read(this.pageSize, 3, false);
    }
    /**
     * Writes each field with its name at the given indent level, for readable dumps.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.comInput, "comInput");
        _ds.display(this.shareId, "shareId");
        _ds.display(this.pageIndex, "pageIndex");
        _ds.display(this.pageSize, "pageSize");
    }

    /**
     * The flag is true for every field except the last, pageSize, so a separator follows each
     * earlier value and none follows the final one.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.comInput, true);
        _ds.displaySimple(this.shareId, true);
        _ds.displaySimple(this.pageIndex, true);
        _ds.displaySimple(this.pageSize, false);
    }

}
