/*
 * Serializes an authorization check in which each file id travels with its signature: the
 * CommonInput header at tag 0 and a list of CS_FileIdWithSign structs at tag 1. Unlike
 * CSESecureFileCheckAuth, it has no wxId tag.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureFileCheckAuthSign extends JceStruct
{
    public CommonInput comInput = null;
    public ArrayList<CS_FileIdWithSign> fid = null;
    public CSESecureFileCheckAuthSign()
    {
    }

    public CSESecureFileCheckAuthSign(CommonInput comInput, ArrayList<CS_FileIdWithSign> fid)
    {
        this.comInput = comInput;
        this.fid = fid;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        if (null != this.fid)
        {
            _os.write(this.fid, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileCheckAuthSign.cache_comInput, 0, false));
        // The decoded list is built from the template element type, not from the template list
        // itself.
        this.fid = ((ArrayList<CS_FileIdWithSign>)_is.read(CSESecureFileCheckAuthSign.cache_fid, 1, false));
    }

    static CommonInput cache_comInput;
    static ArrayList<CS_FileIdWithSign> cache_fid;
    static
    {
        CSESecureFileCheckAuthSign.cache_comInput = new CommonInput();
        CSESecureFileCheckAuthSign.cache_fid = new ArrayList();
        // A blank CS_FileIdWithSign serves as the element template, so each list entry is decoded
        // through that struct's own readFrom.
        CSESecureFileCheckAuthSign.cache_fid.add(new CS_FileIdWithSign());
    }
}
