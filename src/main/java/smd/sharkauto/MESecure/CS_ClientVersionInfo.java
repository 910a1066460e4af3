/*
 * Describes a client version: an int dType, an int version, a download path string and a
 * description, carried under JCE tags 0 to 3. writeTo always emits the two ints but skips null
 * strings. readFrom reads all four as optional, passing each int's current value as its fallback.
 * equals compares all four fields, and display and displaySimple print them in tag order.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CS_ClientVersionInfo extends JceStruct implements Cloneable {

    static int cache_dType;

    public String className() {
        return "MESecure.CS_ClientVersionInfo";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.CS_ClientVersionInfo";
    }

    /**
     * Defaults are zero ints and empty strings, so a fresh instance encodes every tag.
     */
    public CS_ClientVersionInfo() {
        dType = 0;
        version = 0;
        downPath = "";
        desc = "";
    }

    public CS_ClientVersionInfo(int dType, int version, String downPath, String desc) {
        this.dType = 0;
        this.version = 0;
        this.downPath = "";
        this.desc = "";
        this.dType = dType;
        this.version = version;
        this.downPath = downPath;
        this.desc = desc;
    }

    public int getDType() {
        return dType;
    }

    public void setDType(int dType) {
        this.dType = dType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean equals(Object o) {
        if (!(o instanceof CS_ClientVersionInfo)) {
            return false;
        } else {
            CS_ClientVersionInfo other = (CS_ClientVersionInfo) o;
            // The int fields also go through JceUtil.equals and compare by value. Equality needs
            // all four fields to match.
            return JceUtil.equals(dType, other.dType)
                    && JceUtil.equals(version, other.version)
                    && JceUtil.equals(downPath, other.downPath)
                    && JceUtil.equals(desc, other.desc);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream jceos) {
        // Primitives cannot be null, so dType and version are written unconditionally. For
        // example, a default instance still writes 0 under tags 0 and 1.
        jceos.write(dType, 0);
        jceos.write(version, 1);
        // Strings are null-checked because a null downPath or desc is simply dropped from the
        // encoding.
        if (null != downPath) {
            jceos.write(downPath, 2);
        }
        if (null != desc) {
            jceos.write(desc, 3);
        }
    }

    public void readFrom(JceInputStream jceis) {
        // The current field is passed as the default, so a missing tag leaves the existing value;
        // on a fresh object that value is 0.
        dType = jceis.read(dType, 0, false);
        version = jceis.read(version, 1, false);
        // Strings get no fallback argument, so their value for a missing tag comes from readString
        // itself.
        downPath = jceis.readString(2, false);
        desc = jceis.readString(3, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(dType, "dType");
        displayer.display(version, "version");
        displayer.display(downPath, "downPath");
        displayer.display(desc, "desc");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        // Every field except desc passes true, giving separators between the four values and none
        // after the last.
        displayer.displaySimple(dType, true);
        displayer.displaySimple(version, true);
        displayer.displaySimple(downPath, true);
        displayer.displaySimple(desc, false);
    }

    public int dType;
    public int version;
    public String downPath;
    public String desc;
}
