/*
 * Describes a file by id, name, size and an int type under JCE tags 0 to 3. writeTo writes them,
 * and readFrom reads them back as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CS_File_FID extends JceStruct {

    public CS_File_FID() {
        fid = 0;
        fName = "";
        fSize = 0;
        fType = 0;
    }

    public CS_File_FID(long fid, String fName, long fSize, int fType) {
        this.fid = 0;
        this.fName = "";
        this.fSize = 0;
        this.fType = 0;
        this.fid = fid;
        this.fName = fName;
        this.fSize = fSize;
        this.fType = fType;
    }

    public void writeTo(JceOutputStream jceos) {
        jceos.write(fid, 0);
        // Only fName can be null. The three numeric fields are written unconditionally, so a
        // default instance writes 0 for tags 0, 2 and 3 and an empty name for tag 1.
        if (null != fName) {
            jceos.write(fName, 1);
        }
        jceos.write(fSize, 2);
        jceos.write(fType, 3);
    }

    public void readFrom(JceInputStream jceis) {
        fid = jceis.read(fid, 0, false);
        fName = jceis.readString(1, false);
        fSize = jceis.read(fSize, 2, false);
        fType = jceis.read(fType, 3, false);
    }

    public long fid;
    public String fName;
    public long fSize;
    public int fType;
}
