/*
 * Serializes a file deletion addressed by a CommonIndex at JCE tag 1 rather than by a list of ids,
 * with the CommonInput header at tag 0.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureFileDeleteByIndex extends JceStruct
{
    public CommonInput comInput = null;
    public CommonIndex fIndex = null;
    public CSESecureFileDeleteByIndex()
    {
    }

    public CSESecureFileDeleteByIndex(CommonInput comInput, CommonIndex fIndex)
    {
        this.comInput = comInput;
        this.fIndex = fIndex;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        if (null != this.fIndex)
        {
            // fIndex is written as a nested struct under tag 1, so its own writeTo decides the
            // inner layout.
            _os.write(this.fIndex, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileDeleteByIndex.cache_comInput, 0, false));
        // cache_fIndex is the decoding template for tag 1; it is built once in the static block
        // and shared by every instance.
        this.fIndex = ((CommonIndex)_is.read(CSESecureFileDeleteByIndex.cache_fIndex, 1, false));
    }

    static CommonInput cache_comInput;
    static CommonIndex cache_fIndex;
    static
    {
        CSESecureFileDeleteByIndex.cache_comInput = new CommonInput();
        CSESecureFileDeleteByIndex.cache_fIndex = new CommonIndex();
    }
}
