/*
 * Holds a CommonInput block, an int mask and four strings, serialized as JCE tags 0 to 5. The mask
 * is written unconditionally, while comInput and each string are written only when non-null.
 * readFrom reads the same six tags with the static template created at class load for tag 0.
 * Adding a field means picking an unused tag and adding it to both methods.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdUpdateUserInfo extends JceStruct{
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    /**
     * Unlike CSESecureSmdGetUserInfo, whose mask defaults to all bits but the sign bit, this mask
     * defaults to 0.
     */
    public int infoMask = 0;
    public String portrait = "";
    public String name = "";
    public String mobile = "";
    public String wxId = "";
    public CSESecureSmdUpdateUserInfo() {

    }

    public CSESecureSmdUpdateUserInfo(CommonInput comInput, int infoMask, String portrait, String name, String mobile, String wxId) {
        this.comInput = comInput;
        this.infoMask = infoMask;
        this.portrait = portrait;
        this.name = name;
        this.mobile = mobile;
        this.wxId = wxId;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        stream.write(this.infoMask, 1);
        // Each string is written only when non-null. Empty strings, the field defaults, are still
        // written because only null is skipped.
        if(this.portrait != null) {
            stream.write(this.portrait, 2);
        }

        if(this.name != null) {
            stream.write(this.name, 3);
        }

        if(this.mobile != null) {
            stream.write(this.mobile, 4);
        }

        if(this.wxId != null) {
            stream.write(this.wxId, 5);
        }

    }

    public void readFrom(JceInputStream stream) {
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        this.infoMask = stream.read(this.infoMask, 1, false);
        // The string tags are read with readString, which has no default argument, so missing tags
        // do not preserve the strings' earlier values.
        this.portrait = stream.readString(2, false);
        this.name = stream.readString(3, false);
        this.mobile = stream.readString(4, false);
        this.wxId = stream.readString(5, false);
    }

    static {
        cache_comInput = new CommonInput();
    }
}
