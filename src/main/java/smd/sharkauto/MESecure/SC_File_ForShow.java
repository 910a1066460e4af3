/*
 * Carries a file entry for listing as a JCE struct, using tags 0 to 9 in field order: id, name,
 * size, type, upload time, two int ids, path, option string and signature.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_File_ForShow extends JceStruct
{
  public long fid = 0L;
  public String fName = "";
  public long fSize = 0L;
  public int fType = 0;
  public int uploadTime = 0;
  public int cid = 0;
  public int uid = 0;
  public String fPath = "";
  public String fPublicOption = "";
  public String fSignature = "";

  public SC_File_ForShow()
  {
  }

  public SC_File_ForShow(long fid, String fName, long fSize, int fType, int uploadTime, int cid, int uid, String fPath, String fPublicOption, String fSignature)
  {
    this.fid = fid;
    this.fName = fName;
    this.fSize = fSize;
    this.fType = fType;
    this.uploadTime = uploadTime;
    this.cid = cid;
    this.uid = uid;
    this.fPath = fPath;
    this.fPublicOption = fPublicOption;
    this.fSignature = fSignature;
  }

  /**
   * The six numeric fields go out unconditionally. The four strings are skipped when null, so
   * their tags may be missing from the output.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.fid, 0);
    if (this.fName != null)
      stream.write(this.fName, 1);
    stream.write(this.fSize, 2);
    stream.write(this.fType, 3);
    stream.write(this.uploadTime, 4);
    stream.write(this.cid, 5);
    stream.write(this.uid, 6);
    if (this.fPath != null)
      stream.write(this.fPath, 7);
    if (this.fPublicOption != null)
      stream.write(this.fPublicOption, 8);
    if (this.fSignature != null)
      stream.write(this.fSignature, 9);
  }

  /**
   * All reads are optional. An absent numeric tag keeps the field's current value, for example 0
   * on a new object, while an absent string tag leaves the string null.
   */
  public void readFrom(JceInputStream stream)
  {
    this.fid = stream.read(this.fid, 0, false);
    this.fName = stream.readString(1, false);
    this.fSize = stream.read(this.fSize, 2, false);
    this.fType = stream.read(this.fType, 3, false);
    this.uploadTime = stream.read(this.uploadTime, 4, false);
    this.cid = stream.read(this.cid, 5, false);
    this.uid = stream.read(this.uid, 6, false);
    this.fPath = stream.readString(7, false);
    this.fPublicOption = stream.readString(8, false);
    this.fSignature = stream.readString(9, false);
  }
}
