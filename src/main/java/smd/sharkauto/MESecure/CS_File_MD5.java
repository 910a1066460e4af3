/*
 * Describes a file by its MD5 string, name, size, type, path and an int secure level, using JCE
 * tags 0 to 5. writeTo always writes the numbers but writes strings only when non-null, while
 * readFrom reads every tag as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CS_File_MD5 extends JceStruct {

    static int cache_fSecureLevel = 0;

    public CS_File_MD5() {
        md5 = "";
        fName = "";
        fSize = 0;
        fType = 0;
        fPath = "";
        fSecureLevel = 0;
    }

    /**
     * Every argument is stored directly. Null strings are later omitted from the encoding rather
     * than sent as empty.
     */
    public CS_File_MD5(String md5, String fName, long fSize, int fType, String fPath, int fSecureLevel) {
        this.md5 = "";
        this.fName = "";
        this.fSize = 0;
        this.fType = 0;
        this.fPath = "";
        this.fSecureLevel = 0;
        this.md5 = md5;
        this.fName = fName;
        this.fSize = fSize;
        this.fType = fType;
        this.fPath = fPath;
        this.fSecureLevel = fSecureLevel;
    }

    public void writeTo(JceOutputStream jceos) {
        if (null != md5) {
            jceos.write(md5, 0);
        }
        if (null != fName) {
            jceos.write(fName, 1);
        }
        jceos.write(fSize, 2);
        jceos.write(fType, 3);
        if (null != fPath) {
            jceos.write(fPath, 4);
        }
        jceos.write(fSecureLevel, 5);
    }

    public void readFrom(JceInputStream jceis) {
        md5 = jceis.readString(0, false);
        fName = jceis.readString(1, false);
        // Numeric reads pass the current value as the fallback, so missing tags 2, 3 or 5 leave
        // fSize, fType and fSecureLevel unchanged.
        fSize = jceis.read(fSize, 2, false);
        fType = jceis.read(fType, 3, false);
        fPath = jceis.readString(4, false);
        fSecureLevel = jceis.read(fSecureLevel, 5, false);
    }

    public String md5;
    public String fName;
    public long fSize;
    public int fType;
    public String fPath;
    public int fSecureLevel;
}
