/*
 * Describes a downloadable file (id, md5 text, size, type, path, name, first-upload time and an
 * option string) as a JCE struct with tags 0 to 7 in field order. Numeric fields are always
 * written, and strings only when they are non-null. readFrom reads every tag as optional, so a
 * number keeps its current value when its tag is absent, and a string becomes null.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_File_ForDownload extends JceStruct
{
  public long fid = 0L;
  public String md5 = "";
  public long fSize = 0L;
  public int fType = 0;
  public String fPath = "";
  public String fName = "";
  public long fFirstUpTm = 0L;
  public String fPublicOption = "";

  public SC_File_ForDownload()
  {
  }

  public SC_File_ForDownload(long fid, String md5, long fSize, int fType, String fPath, String fName, long fFirstUpTm, String fPublicOption)
  {
    this.fid = fid;
    this.md5 = md5;
    this.fSize = fSize;
    this.fType = fType;
    this.fPath = fPath;
    this.fName = fName;
    this.fFirstUpTm = fFirstUpTm;
    this.fPublicOption = fPublicOption;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.fid, 0);
    if (this.md5 != null)
      stream.write(this.md5, 1);
    stream.write(this.fSize, 2);
    stream.write(this.fType, 3);
    if (this.fPath != null)
      stream.write(this.fPath, 4);
    if (this.fName != null)
      stream.write(this.fName, 5);
    stream.write(this.fFirstUpTm, 6);
    if (this.fPublicOption != null)
      stream.write(this.fPublicOption, 7);
  }

  /**
   * Tags must stay identical to writeTo: tag 4, for example, is fPath on both sides, and a
   * mismatch would fill the wrong field.
   */
  public void readFrom(JceInputStream stream)
  {
    this.fid = stream.read(this.fid, 0, false);
    this.md5 = stream.readString(1, false);
    this.fSize = stream.read(this.fSize, 2, false);
    this.fType = stream.read(this.fType, 3, false);
    this.fPath = stream.readString(4, false);
    this.fName = stream.readString(5, false);
    this.fFirstUpTm = stream.read(this.fFirstUpTm, 6, false);
    this.fPublicOption = stream.readString(7, false);
  }
}
