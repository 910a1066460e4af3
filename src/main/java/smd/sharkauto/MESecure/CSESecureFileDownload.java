/*
 * Serializes a file download request using the same three-tag layout as CSESecureFileCheckAuth:
 * the CommonInput header at tag 0, a list of long file ids at tag 1 and the wxId string at tag 2.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureFileDownload extends JceStruct
{
    public CommonInput comInput = null;
    public ArrayList<Long> fid = null;
    public String wxId = "";
    public CSESecureFileDownload()
    {
    }

    public CSESecureFileDownload(CommonInput comInput, ArrayList<Long> fid, String wxId)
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
        // wxId defaults to an empty string, so it is written unless a caller sets it to null.
        if (null != this.wxId)
        {
            _os.write(this.wxId, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileDownload.cache_comInput, 0, false));
        this.fid = ((ArrayList<Long>)_is.read(CSESecureFileDownload.cache_fid, 1, false));
        // Strings need no template, so wxId is read straight from tag 2 with readString.
        this.wxId = _is.readString(2, false);
    }

    static CommonInput cache_comInput;
    static ArrayList<Long> cache_fid;
    static
    {
        CSESecureFileDownload.cache_comInput = new CommonInput();
        CSESecureFileDownload.cache_fid = new ArrayList();
        CSESecureFileDownload.cache_fid.add(0L);
    }
}
