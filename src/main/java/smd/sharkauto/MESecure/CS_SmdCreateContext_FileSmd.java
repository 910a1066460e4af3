/*
 * Combines a nested CS_SignedFileId at JCE tag 0 with a text string at tag 1. writeTo skips null
 * fields, and readFrom decodes both as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CS_SmdCreateContext_FileSmd extends JceStruct {

    public CS_SmdCreateContext_FileSmd() {
        fileId = null;
        text = "";
    }

    public CS_SmdCreateContext_FileSmd(CS_SignedFileId fileId, String text) {
        this.fileId = null;
        this.text = "";
        this.fileId = fileId;
        this.text = text;
    }

    public void writeTo(JceOutputStream jceos) {
        if (null != fileId) {
            jceos.write(fileId, 0);
        }
        if (null != text) {
            jceos.write(text, 1);
        }
    }

    /**
     * Shared prototype, created when the class loads, that tells the stream to decode tag 0 as a
     * CS_SignedFileId.
     */
    static CS_SignedFileId cache_fileId = new CS_SignedFileId();

    public void readFrom(JceInputStream jceis) {
        fileId = (CS_SignedFileId) jceis.read(cache_fileId, 0, false);
        text = jceis.readString(1, false);
    }

    public CS_SignedFileId fileId;
    public String text;
}
