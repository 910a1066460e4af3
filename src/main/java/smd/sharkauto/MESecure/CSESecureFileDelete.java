/*
 * Serializes a file-deletion request: the CommonInput header at JCE tag 0 and a list of long file
 * ids at tag 1. Its layout is that of CSESecureFileCheckAuth without the wxId tag.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureFileDelete extends JceStruct
{
    public CommonInput comInput = null;
    public ArrayList<Long> fid = null;
    public CSESecureFileDelete()
    {
    }

    public CSESecureFileDelete(CommonInput comInput, ArrayList<Long> fid)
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
            // A null fid omits tag 1 entirely, while an empty list is written with zero entries.
            _os.write(this.fid, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileDelete.cache_comInput, 0, false));
        this.fid = ((ArrayList<Long>)_is.read(CSESecureFileDelete.cache_fid, 1, false));
    }

    static CommonInput cache_comInput;
    static ArrayList<Long> cache_fid;
    static
    {
        CSESecureFileDelete.cache_comInput = new CommonInput();
        CSESecureFileDelete.cache_fid = new ArrayList();
        // 0L sets the list element template to Long for decoding tag 1.
        CSESecureFileDelete.cache_fid.add(0L);
    }
}
