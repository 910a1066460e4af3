/*
 * Holds a long fileId at JCE tag 0 and a signature string at tag 1. CS_SmdCreateContext_FileSmd
 * nests it as its tag 0 field.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CS_SignedFileId extends JceStruct {

    public CS_SignedFileId() {
        fileId = 0;
        signature = "";
    }

    public CS_SignedFileId(long fileId, String signature) {
        this.fileId = 0;
        this.signature = "";
        this.fileId = fileId;
        this.signature = signature;
    }

    public void writeTo(JceOutputStream jceos) {
        jceos.write(fileId, 0);
        // A null signature is left out, while fileId, being a long, is written even when 0.
        if (null != signature) {
            jceos.write(signature, 1);
        }
    }

    public void readFrom(JceInputStream jceis) {
        fileId = jceis.read(fileId, 0, false);
        signature = jceis.readString(1, false);
    }

    public long fileId;
    public String signature;
}
