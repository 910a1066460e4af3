/*
 * Serializes an authorization check on files: the CommonInput header at JCE tag 0, a list of
 * numeric file ids at tag 1 and the wxId string at tag 2. Each reference field is optional on the
 * wire. It is written only when non-null and read with isRequire set to false.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureFileCheckAuth extends JceStruct
{
    public CommonInput comInput = null;
    public ArrayList<Long> fid = null;
    public String wxId = "";
    public CSESecureFileCheckAuth()
    {
    }

    public CSESecureFileCheckAuth(CommonInput comInput, ArrayList<Long> fid, String wxId)
    {
        this.comInput = comInput;
        this.fid = fid;
        this.wxId = wxId;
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
        // wxId defaults to an empty string, so tag 2 is present unless a caller explicitly sets it
        // to null.
        if (null != this.wxId)
        {
            _os.write(this.wxId, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileCheckAuth.cache_comInput, 0, false));
        this.fid = ((ArrayList<Long>)_is.read(CSESecureFileCheckAuth.cache_fid, 1, false));
        this.wxId = _is.readString(2, false);
    }

    static CommonInput cache_comInput;
    static ArrayList<Long> cache_fid;
    static
    {
        CSESecureFileCheckAuth.cache_comInput = new CommonInput();
        CSESecureFileCheckAuth.cache_fid = new ArrayList();
        // Adding 0L makes the template element a Long, so tag 1 decodes as a list of Long values.
        CSESecureFileCheckAuth.cache_fid.add(0L);
    }
}
