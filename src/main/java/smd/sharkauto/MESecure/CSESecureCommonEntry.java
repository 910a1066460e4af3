/*
 * Carries a generic secure request as a JCE struct: the shared CommonInput header at tag 0, a
 * command number at tag 1, a type at tag 2 and an opaque request payload at tag 3. writeTo and
 * readFrom must use the same tag numbers. readFrom relies on the static prototype objects built in
 * the static block to know what to decode.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureCommonEntry extends JceStruct
{
    public CommonInput comInput = null;
    public int cmd = 0;
    /**
     * Defaults to 1, so an entry built with the no-argument constructor and never read still
     * serializes type 1.
     */
    public int type = 1;
    public byte[] req = null;
    public CSESecureCommonEntry()
    {
    }

    public CSESecureCommonEntry(CommonInput comInput, int cmd, int type, byte[] req)
    {
        this.comInput = comInput;
        this.cmd = cmd;
        this.type = type;
        this.req = req;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        // cmd and type are primitives and are always written; a null header or payload is simply
        // left out of the stream.
        _os.write(this.cmd, 1);
        _os.write(this.type, 2);
        if (null != this.req)
        {
            _os.write(this.req, 3);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureCommonEntry.cache_comInput, 0, false));
        // Passing the current value as the default means a missing tag 1 leaves cmd unchanged
        // instead of failing.
        this.cmd = _is.read(this.cmd, 1, false);
        this.type = _is.read(this.type, 2, false);
        this.req = ((byte[])_is.read(CSESecureCommonEntry.cache_req, 3, false));
    }

    static CommonInput cache_comInput;
    static int cache_type;
    static byte[] cache_req;
    static
    {
        CSESecureCommonEntry.cache_comInput = new CommonInput();
        CSESecureCommonEntry.cache_type = 0;
        // This one-byte array only tells the decoder that tag 3 holds a byte array.
        CSESecureCommonEntry.cache_req = new byte[1];
        CSESecureCommonEntry.cache_req[0] = 0;
    }
}
