/*
 * Holds a CommonInput block, two strings and a nested CS_SmdDeviceInfo, encoded under JCE tags 0
 * to 3. Each member is an object reference, so writeTo skips any member that is null. readFrom
 * takes nested structs through the two static templates created at class load and reads strings
 * with readString.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdMobileLogin extends JceStruct{
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    public String mobile = "";
    public String vfyCode = "";
    /**
     * Static template for decoding the tag 3 struct. It is shared by every instance and is never
     * assigned to devInfo by this class.
     */
    static CS_SmdDeviceInfo cache_devInfo;
    public CS_SmdDeviceInfo devInfo = null;
    public CSESecureSmdMobileLogin() {
    }

    public CSESecureSmdMobileLogin(CommonInput comInput, String mobile, String vfyCode, CS_SmdDeviceInfo devInfo) {
        this.comInput = comInput;
        this.mobile = mobile;
        this.vfyCode = vfyCode;
        this.devInfo = devInfo;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        // Null strings are omitted instead of written, so a reader sees the tag as absent.
        if(this.mobile != null) {
            stream.write(this.mobile, 1);
        }

        if(this.vfyCode != null) {
            stream.write(this.vfyCode, 2);
        }

        if(this.devInfo != null) {
            stream.write(this.devInfo, 3);
        }

    }

    public void readFrom(JceInputStream stream) {
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        // readString takes no default argument, so unlike the int reads in sibling classes, the
        // field's previous value is not carried over when the tag is missing.
        this.mobile = stream.readString(1, false);
        this.vfyCode = stream.readString(2, false);
        this.devInfo = (CS_SmdDeviceInfo)stream.read(cache_devInfo, 3, false);
    }

    static {
        cache_comInput = new CommonInput();
        cache_devInfo = new CS_SmdDeviceInfo();
    }
}
