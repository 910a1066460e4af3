/*
 * Combines a CommonInput block, a string and a nested CS_SmdDeviceInfo under JCE tags 0, 1 and 2.
 * writeTo omits any null member, and readFrom decodes the two nested structs through static
 * templates created when the class loads.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdWxLogin extends JceStruct {
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    public String wxId = "";
    /**
     * Shared, static decoding template for tag 2. It is created at class load and passed to the
     * stream but never stored in devInfo by this class.
     */
    static CS_SmdDeviceInfo cache_devInfo;
    public CS_SmdDeviceInfo devInfo = null;

    public CSESecureSmdWxLogin() {
    }

    public CSESecureSmdWxLogin(CommonInput comInput, String wxId, CS_SmdDeviceInfo devInfo) {
        this.comInput = comInput;
        this.wxId = wxId;
        this.devInfo = devInfo;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        // A null wxId is skipped, so tag 1 is absent on the wire. An empty string is still
        // written.
        if(this.wxId != null) {
            stream.write(this.wxId, 1);
        }

        if(this.devInfo != null) {
            stream.write(this.devInfo, 2);
        }

    }

    public void readFrom(JceInputStream stream) {
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        this.wxId = stream.readString(1, false);
        // The nested device info at tag 2 is decoded using the shared template and cast back to
        // CS_SmdDeviceInfo.
        this.devInfo = (CS_SmdDeviceInfo)stream.read(cache_devInfo, 2, false);
    }

    static {
        cache_comInput = new CommonInput();
        cache_devInfo = new CS_SmdDeviceInfo();
    }
}
