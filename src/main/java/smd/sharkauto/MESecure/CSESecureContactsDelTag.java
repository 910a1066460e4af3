/*
 * Serializes a request to delete one contacts tag, identified by the string sTagId at JCE tag 1
 * after the CommonInput header at tag 0. Only the header needs a static prototype for decoding;
 * the string is read directly with readString.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureContactsDelTag extends JceStruct
{
    public CommonInput comInput = null;
    public String sTagId = "";
    public CSESecureContactsDelTag()
    {
    }

    public CSESecureContactsDelTag(CommonInput comInput, String sTagId)
    {
        this.comInput = comInput;
        this.sTagId = sTagId;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        // sTagId starts as an empty string, so it is written unless a caller sets it to null.
        if (null != this.sTagId)
        {
            _os.write(this.sTagId, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureContactsDelTag.cache_comInput, 0, false));
        this.sTagId = _is.readString(1, false);
    }

    static CommonInput cache_comInput;
    static
    {
        CSESecureContactsDelTag.cache_comInput = new CommonInput();
    }
}
