/*
 * Holds one hosts check result and serializes it with JCE tags 0 to 3, so HostsMonitor can store
 * lists of results in hst.dat.
 */
package pelmelix.bg.module.hostmonitor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * hosts检查结果内部类
 *
 */
public final class HostsResult extends JceStruct {

    public String hostName = ""; //被篡改的域名
    public String ip = ""; //被篡改的域名对应的ip
    public int time = 0; //结果找到的时间,单位为s
    /**
     * Uses HostsChecker's CHECK_RET codes: 1 means found, 0 means fixed, -1 means still present
     * after a fix.
     */
    public int restore = 0; //修复结果，值<0时表示 修复失败；值>0则表示找到被篡改域名；值==0表示 修复成功

    public HostsResult() {
    }

    public HostsResult(String name, String ip_, int time_, int restore_) {
        hostName = name;
        ip = ip_;
        time = time_;
        restore = restore_;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(hostName, 0);
        // ip is written only when non-null, which matches readFrom: it treats tags 1 to 3 as
        // optional and requires only hostName.
        if (ip != null) {
            out.write(ip, 1);
        }
        out.write(time, 2);
        out.write(restore, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        hostName = in.readString(0, true);
        ip = in.readString(1, false);
        time = in.read(time, 2, false);
        restore = in.read(restore, 3, false);
    }


}
