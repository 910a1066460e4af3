/*
 * Carries a CommonInput block, a long id and an int flag under JCE tags 0, 1 and 2. writeTo and
 * readFrom use the same tags in the same order, and the static instance made at class load is the
 * template for tag 0.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdUpdateMemberFlag extends JceStruct{
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    public long shareId = 0;
    public int memberFlag = 0;
    public CSESecureSmdUpdateMemberFlag() {

    }

    public CSESecureSmdUpdateMemberFlag(CommonInput comInput, long shareId, int memberFlag) {
        this.comInput = comInput;
        this.shareId = shareId;
        this.memberFlag = memberFlag;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        // The long and the int are written unconditionally, so tags 1 and 2 appear even when their
        // values are zero.
        stream.write(this.shareId, 1);
        stream.write(this.memberFlag, 2);
    }

    public void readFrom(JceInputStream stream) {
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        // Passing the current field values as defaults means missing tags 1 or 2 leave shareId and
        // memberFlag unchanged.
        this.shareId = stream.read(this.shareId, 1, false);
        this.memberFlag = stream.read(this.memberFlag, 2, false);
    }

    static {
        cache_comInput = new CommonInput();
    }
}
