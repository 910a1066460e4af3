/*
 * Pairs a CommonInput block with a long id and serializes them as JCE tags 0 and 1. writeTo and
 * readFrom must keep the same tag numbers. The static template created at class load decodes tag
 * 0.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdRecoverShare extends JceStruct{
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    public long shareId = 0;
    public CSESecureSmdRecoverShare() {

    }

    public CSESecureSmdRecoverShare(CommonInput comInput, long shareId) {
        this.comInput = comInput;
        this.shareId = shareId;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        // shareId is a long, so the long write overload is used. Its read passes the long field as
        // the default, which selects the matching long read.
        stream.write(this.shareId, 1);
    }

    public void readFrom(JceInputStream stream) {
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        // If tag 1 is absent, shareId keeps whatever value it held before the read, 0 for a fresh
        // instance.
        this.shareId = stream.read(this.shareId, 1, false);
    }

    static {
        cache_comInput = new CommonInput();
    }
}
