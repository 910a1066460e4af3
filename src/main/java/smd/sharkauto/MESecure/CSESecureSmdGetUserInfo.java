/*
 * Holds a CommonInput block, an int mask and a target id, and serializes them as JCE tags 0, 1 and
 * 2. The readFrom tags match the writeTo tags. The class-load-time cache_comInput is the template
 * the stream uses to decode tag 0.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdGetUserInfo extends JceStruct{
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    /**
     * The default is Integer.MAX_VALUE, which has every bit except the sign bit set, so a request
     * built with the no-arg constructor sends a full mask.
     */
    public int infoMask = 2147483647;
    public int targetUId = 0;
    public CSESecureSmdGetUserInfo() {

    }

    public CSESecureSmdGetUserInfo(CommonInput comInput, int infoMask, int targetUId) {
        this.comInput = comInput;
        this.infoMask = infoMask;
        this.targetUId = targetUId;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        stream.write(this.infoMask, 1);
        stream.write(this.targetUId, 2);
    }

    public void readFrom(JceInputStream stream) {
        // Tag 0 is read with the shared static instance as its type template. An absent tag does
        // not fall back to the field's prior value the way the int reads do.
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        this.infoMask = stream.read(this.infoMask, 1, false);
        this.targetUId = stream.read(this.targetUId, 2, false);
    }

    static {
        cache_comInput = new CommonInput();
    }
}
