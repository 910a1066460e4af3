/*
 * Serializes a file list query: the CommonInput header at JCE tag 0 and a CommonIndex at tag 1.
 * This is the same wire layout as CSESecureFileDeleteByIndex under a different field name.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureFileGetList extends JceStruct
{
    public CommonInput comInput = null;
    public CommonIndex fileIndex = null;
    public CSESecureFileGetList()
    {
    }

    public CSESecureFileGetList(CommonInput comInput, CommonIndex fileIndex)
    {
        this.comInput = comInput;
        this.fileIndex = fileIndex;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        if (null != this.fileIndex)
        {
            _os.write(this.fileIndex, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileGetList.cache_comInput, 0, false));
        // Both reads are optional, so a stream carrying only tag 0 still decodes.
        this.fileIndex = ((CommonIndex)_is.read(CSESecureFileGetList.cache_fileIndex, 1, false));
    }

    static CommonInput cache_comInput;
    static CommonIndex cache_fileIndex;
    static
    {
        CSESecureFileGetList.cache_comInput = new CommonInput();
        // Both prototypes are built once when the class loads and are shared by all instances as
        // decoding templates.
        CSESecureFileGetList.cache_fileIndex = new CommonIndex();
    }
}
