/*
 * Carries a request naming one or more shares by id, as a list, together with the common input
 * block. writeTo emits comInput under tag 0 and the id list under tag 1, skipping either one when
 * it is null. readFrom reads the same tags back, using the static cache objects as type templates
 * that tell the stream how to decode the struct and the element type of the list. Those templates
 * are built lazily on the first read and are then shared by all instances.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSESecureFileSmdGetShare extends JceStruct
    implements Cloneable {

    static CommonInput cache_comInput;
    /**
     * Holds a single Long element; the stream looks at it to learn that tag 1 is a list of longs.
     */
    static ArrayList cache_shareId;

    public CommonInput comInput = null;

    /**
     * Raw list of share ids; readFrom fills it with Long values because of the template element.
     */
    public ArrayList shareId = null;

    public String className() {
        return "MESecure.CSESecureFileSmdGetShare";
    }
    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSESecureFileSmdGetShare";
    }

    public CSESecureFileSmdGetShare() {
    }

    public CSESecureFileSmdGetShare(CommonInput comInput, ArrayList shareId) {
        this.comInput = comInput;
        this.shareId = shareId;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public ArrayList getShareId() {
        return shareId;
    }

    public void setShareId(ArrayList shareId) {
        this.shareId = shareId;
    }

    public boolean equals(Object o) {
        if (!(o instanceof CSESecureFileSmdGetShare)) {
            return false;
        }
        CSESecureFileSmdGetShare t = (CSESecureFileSmdGetShare) o;
        // Equal only when both comInput and the id list match under JceUtil.equals.
        return (JceUtil.equals(this.comInput, t.comInput))
            && (JceUtil.equals(this.shareId, t.shareId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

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
     * Both fields are optional on the wire: a null field writes no tag at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        if (null != this.shareId) {
            _os.write(this.shareId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_comInput) {
            cache_comInput = new CommonInput();
        }
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        // The 0L element fixes the element type to long; the list must not be left empty, because
        // the stream takes the element type from its first entry.
        if (null == cache_shareId) {
            cache_shareId = new ArrayList();
            cache_shareId.add(0L);
        }
        // Reads tag 1 back as a list. The template object is passed in only to give the type and
        // is not where the result is stored.
        this.shareId = (ArrayList) _is.read((Object) cache_shareId, 1, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.comInput, "comInput");
        _ds.display(this.shareId, "shareId");
    }

    /**
     * The separator flag is true only for comInput, the field that is not last.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.comInput, true);
        _ds.displaySimple(this.shareId, false);
    }

}
