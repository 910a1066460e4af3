/*
 * Carries one opaque byte array under JCE tag 0. writeTo skips it when null, and readFrom reads it
 * back as an optional field.
 */
package Protocol.MRSA;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSRSA extends JceStruct{

    public byte[] enc = null;

    public CSRSA(){
    }
    @Override
    public JceStruct newInit() {
        return new CSRSA();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != enc) {
            _os.write(enc, 0);
        }
    }

    static byte[] cache_enc;
    @Override
    public void readFrom(JceInputStream _is) {
        // Built once and shared by all instances; it only shows the stream the type to decode at
        // tag 0.
        if (cache_enc == null) {
            cache_enc = new byte[] {0};
        }
        enc = _is.read(cache_enc, 0, false);
    }

}
