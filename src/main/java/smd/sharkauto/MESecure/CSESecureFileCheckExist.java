/*
 * Serializes a request carrying a list of strings in the md5 field at JCE tag 1, after the
 * CommonInput header at tag 0. Both tags are optional when read back.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureFileCheckExist extends JceStruct
{
    public CommonInput comInput = null;
    public ArrayList<String> md5 = null;
    public CSESecureFileCheckExist()
    {
    }

    public CSESecureFileCheckExist(CommonInput comInput, ArrayList<String> md5)
    {
        this.comInput = comInput;
        this.md5 = md5;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        if (null != this.md5)
        {
            // Only null is skipped, so an empty list is still written as tag 1 with zero entries.
            _os.write(this.md5, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileCheckExist.cache_comInput, 0, false));
        this.md5 = ((ArrayList<String>)_is.read(CSESecureFileCheckExist.cache_md5, 1, false));
    }

    static CommonInput cache_comInput;
    static ArrayList<String> cache_md5;
    static
    {
        CSESecureFileCheckExist.cache_comInput = new CommonInput();
        CSESecureFileCheckExist.cache_md5 = new ArrayList();
        // The empty-string element marks tag 1 as a list of strings for the decoder.
        CSESecureFileCheckExist.cache_md5.add("");
    }
}
