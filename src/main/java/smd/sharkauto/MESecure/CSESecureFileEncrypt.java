/*
 * Serializes a map from integer keys to FE_Code structs at JCE tag 1, after the CommonInput header
 * at tag 0. readFrom uses a one-entry template map to learn both types.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CSESecureFileEncrypt extends JceStruct
{
    public CommonInput comInput = null;
    public Map<Integer, FE_Code> codes = null;
    public CSESecureFileEncrypt()
    {
    }

    public CSESecureFileEncrypt(CommonInput comInput, Map<Integer, FE_Code> codes)
    {
        this.comInput = comInput;
        this.codes = codes;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        if (null != this.codes)
        {
            // A null codes map leaves tag 1 out, while an empty map is still written.
            _os.write(this.codes, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileEncrypt.cache_comInput, 0, false));
        this.codes = ((Map<Integer, FE_Code>)_is.read(CSESecureFileEncrypt.cache_codes, 1, false));
    }

    static CommonInput cache_comInput;
    static Map<Integer, FE_Code> cache_codes;
    static
    {
        CSESecureFileEncrypt.cache_comInput = new CommonInput();
        CSESecureFileEncrypt.cache_codes = new HashMap();
        // The entry from 0 to a blank FE_Code is only a type template: keys decode as Integer and
        // values through FE_Code's own readFrom.
        CSESecureFileEncrypt.cache_codes.put(0, new FE_Code());
    }
}
