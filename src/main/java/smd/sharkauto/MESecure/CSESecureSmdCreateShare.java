/*
 * Carries a request to create a share: the common input block, a CS_SmdInfo struct and an opaque
 * byte-array context, under JCE tags 0, 1 and 2. writeTo emits each field only when it is
 * non-null. readFrom decodes them using three static templates, each built in its own static
 * block.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdCreateShare extends JceStruct {

    static CommonInput cache_comInput;

    static {
        cache_comInput = new CommonInput();
        }
    static CS_SmdInfo cache_shareInfo;

    static {
        cache_shareInfo = new CS_SmdInfo();
        }
    static byte[] cache_reqContext = null;

    static {
        // A one-byte array serves only as a type marker, so that tag 2 decodes as a byte array;
        // its contents do not affect the data read.
        cache_reqContext = (byte[]) new byte[1];
        ((byte[]) cache_reqContext)[0] = 0;
        }

    public CommonInput comInput = null;

    public CS_SmdInfo shareInfo = null;

    /**
     * Raw bytes written as-is under tag 2; the code does not interpret them.
     */
    public byte[] reqContext = null;

    public CSESecureSmdCreateShare() {
    }

    public CSESecureSmdCreateShare(CommonInput comInput, CS_SmdInfo shareInfo,
                byte[] reqContext) {
        this.comInput = comInput;
        this.shareInfo = shareInfo;
        this.reqContext = reqContext;
    }

    /**
     * All three fields are optional on the wire, so a request whose fields are all null serializes
     * to no tags.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        if (null != this.shareInfo) {
            _os.write((JceStruct) this.shareInfo, 1);
        }
        if (null != this.reqContext) {
            _os.write(this.reqContext, 2);
        }
    }

    /**
     * Struct and byte-array reads return new objects of the template types; the static templates
     * themselves stay unchanged.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.shareInfo = (CS_SmdInfo) _is.read((JceStruct) cache_shareInfo,
                    1, false);
        this.reqContext = (byte[]) _is.read((Object) cache_reqContext, 2,
                    false);
    }

}
