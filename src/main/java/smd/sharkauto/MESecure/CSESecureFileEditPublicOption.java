/*
 * Serializes a string-to-string map held in md5Option at JCE tag 1, following the CommonInput
 * header at tag 0. As in the other structs, the static block prepares typed templates for
 * decoding.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CSESecureFileEditPublicOption extends JceStruct
{
    public CommonInput comInput = null;
    public Map<String, String> md5Option = null;
    public CSESecureFileEditPublicOption()
    {
    }

    public CSESecureFileEditPublicOption(CommonInput comInput, Map<String, String> md5Option)
    {
        this.comInput = comInput;
        this.md5Option = md5Option;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        if (null != this.md5Option)
        {
            // The whole map goes out under the single tag 1, with keys and values encoded as
            // strings.
            _os.write(this.md5Option, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileEditPublicOption.cache_comInput, 0, false));
        this.md5Option = ((Map<String, String>)_is.read(CSESecureFileEditPublicOption.cache_md5Option, 1, false));
    }

    static CommonInput cache_comInput;
    static Map<String, String> cache_md5Option;
    static
    {
        CSESecureFileEditPublicOption.cache_comInput = new CommonInput();
        CSESecureFileEditPublicOption.cache_md5Option = new HashMap();
        // The single empty key and value form the map template, telling the JCE map reader that
        // both keys and values are strings.
        CSESecureFileEditPublicOption.cache_md5Option.put("", "");
    }
}
