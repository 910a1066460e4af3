/*
 * Carries a share-creation request as a JCE struct: the CommonInput header at tag 0, a long
 * shareId at tag 1 and a byte-array context at tag 2. Besides writeTo and readFrom, it adds
 * getters and setters, field-by-field equals, clone, name strings and two text display forms.
 * Unlike most structs here, readFrom builds its decoding templates lazily on the first call, so
 * the static caches stay null until then.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSESecureFileSmdCreateShare extends JceStruct implements Cloneable
{
    public CommonInput comInput = null;
    public long shareId = 0L;
    public byte[] context = null;
    public CSESecureFileSmdCreateShare()
    {
    }

    public CSESecureFileSmdCreateShare(CommonInput comInput, long shareId, byte[] context)
    {
        this.comInput = comInput;
        this.shareId = shareId;
        this.context = context;
    }

    public String className()
    {
        // This is the short name without the smd.sharkauto prefix; fullClassName below returns the
        // package-qualified form.
        return "MESecure.CSESecureFileSmdCreateShare";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.CSESecureFileSmdCreateShare";
    }

    public CommonInput getComInput()
    {
        return this.comInput;
    }

    public void setComInput(CommonInput comInput)
    {
        this.comInput = comInput;
    }

    public long getShareId()
    {
        return this.shareId;
    }

    public void setShareId(long shareId)
    {
        this.shareId = shareId;
    }

    public byte[] getContext()
    {
        return this.context;
    }

    public void setContext(byte[] context)
    {
        this.context = context;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o instanceof CSESecureFileSmdCreateShare)
        {
            CSESecureFileSmdCreateShare other = (CSESecureFileSmdCreateShare)o;
            // Equality is checked field by field through JceUtil.equals, covering the header,
            // shareId and the context bytes. Any object that is not a CSESecureFileSmdCreateShare,
            // including null, compares unequal.
            ret = JceUtil.equals(this.comInput, other.comInput) && JceUtil.equals(this.shareId, other.shareId) && JceUtil.equals(this.context, other.context);
        }
        return ret;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        // shareId is a primitive and is always written, even when it is 0L.
        _os.write(this.shareId, 1);
        if (null != this.context)
        {
            _os.write(this.context, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The header template is created on first use and then reused by every later decode.
        if (null == CSESecureFileSmdCreateShare.cache_comInput)
        {
            CSESecureFileSmdCreateShare.cache_comInput = new CommonInput();
        }
        this.comInput = ((CommonInput)_is.read(CSESecureFileSmdCreateShare.cache_comInput, 0, false));
        // If tag 1 is absent, shareId keeps its current value.
        this.shareId = _is.read(this.shareId, 1, false);
        if (null == CSESecureFileSmdCreateShare.cache_context)
        {
            // This one-byte array only marks tag 2 as a byte array for the decoder.
            CSESecureFileSmdCreateShare.cache_context = new byte[1];
            CSESecureFileSmdCreateShare.cache_context[0] = 0;
        }
        this.context = ((byte[])_is.read(CSESecureFileSmdCreateShare.cache_context, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Writes each field with its name into the caller's builder at the given indent level;
        // displaySimple below prints values only.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.comInput, "comInput");
        _ds.display(this.shareId, "shareId");
        _ds.display(this.context, "context");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.comInput, true);
        _ds.displaySimple(this.shareId, true);
        // The last call passes false so that no separator follows the final value.
        _ds.displaySimple(this.context, false);
    }

    static CommonInput cache_comInput;
    static byte[] cache_context;
}
