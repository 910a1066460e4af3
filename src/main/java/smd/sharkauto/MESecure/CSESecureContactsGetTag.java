/*
 * Serializes a request for contacts tags by id: the CommonInput header at JCE tag 0 and a list of
 * tag id strings at tag 1. Decoding a list needs a sample element, and the static block provides
 * it.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureContactsGetTag extends JceStruct
{
    public CommonInput comInput = null;
    public ArrayList<String> sTagId = null;
    public CSESecureContactsGetTag()
    {
    }

    public CSESecureContactsGetTag(CommonInput comInput, ArrayList<String> sTagId)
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
        if (null != this.sTagId)
        {
            _os.write(this.sTagId, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureContactsGetTag.cache_comInput, 0, false));
        // The cast is unchecked because the JCE read returns an untyped object shaped after the
        // template list.
        this.sTagId = ((ArrayList<String>)_is.read(CSESecureContactsGetTag.cache_sTagId, 1, false));
    }

    static CommonInput cache_comInput;
    static ArrayList<String> cache_sTagId;
    static
    {
        CSESecureContactsGetTag.cache_comInput = new CommonInput();
        CSESecureContactsGetTag.cache_sTagId = new ArrayList();
        // The single empty string is the element template that tells the JCE list reader to decode
        // each entry as a string.
        CSESecureContactsGetTag.cache_sTagId.add("");
    }
}
