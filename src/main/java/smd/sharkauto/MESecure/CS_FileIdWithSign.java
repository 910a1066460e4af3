/*
 * Carries a long file id at JCE tag 0 and a signature string at tag 1. The id is always written
 * and the signature only when non-null; readFrom reads both back as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CS_FileIdWithSign extends JceStruct {

    public CS_FileIdWithSign() {
        fid = 0;
        signature = "";
    }

    public CS_FileIdWithSign(long fid, String signature) {
        this.fid = 0;
        this.signature = "";
        this.fid = fid;
        this.signature = signature;
    }

    public void writeTo(JceOutputStream jceos) {
        jceos.write(fid, 0);
        if (null != signature) {
            jceos.write(signature, 1);
        }
    }

    public void readFrom(JceInputStream jceis) {
        // The current fid is the fallback, so an absent tag 0 keeps 0 on a fresh object.
        fid = jceis.read(fid, 0, false);
        signature = jceis.readString(1, false);
    }

    public long fid;
    public String signature;
}
