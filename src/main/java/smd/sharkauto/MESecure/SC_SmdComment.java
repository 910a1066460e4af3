/*
 * Encodes a comment record as a JCE struct on tags 0 to 8 in field order: its id, text, source and
 * target user ids, time, type and three author strings.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_SmdComment extends JceStruct
{
  public long commId = 0L;
  public String content = "";
  public int srcUId = 0;
  public int targetUId = 0;
  public long commTime = 0L;
  public int commType = 0;
  public String wxId = "";
  public String name = "";
  public String portrait = "";

  static int cache_commType = 0;

  public SC_SmdComment()
  {
  }

  public SC_SmdComment(long commId, String content, int srcUId, int targetUId, long commTime, int commType, String wxId, String name, String portrait)
  {
    this.commId = commId;
    this.content = content;
    this.srcUId = srcUId;
    this.targetUId = targetUId;
    this.commTime = commTime;
    this.commType = commType;
    this.wxId = wxId;
    this.name = name;
    this.portrait = portrait;
  }

  /**
   * Numeric fields at tag 0 and tags 2 to 5 are always written. content, wxId, name and portrait
   * are left out when null.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.commId, 0);
    if (this.content != null)
      stream.write(this.content, 1);
    stream.write(this.srcUId, 2);
    stream.write(this.targetUId, 3);
    stream.write(this.commTime, 4);
    stream.write(this.commType, 5);
    if (this.wxId != null)
      stream.write(this.wxId, 6);
    if (this.name != null)
      stream.write(this.name, 7);
    if (this.portrait != null)
      stream.write(this.portrait, 8);
  }

  /**
   * Reads go in ascending tag order, matching the order writeTo emits them. Every tag is optional:
   * numbers fall back to the value they held before the read, and strings become null.
   */
  public void readFrom(JceInputStream stream)
  {
    this.commId = stream.read(this.commId, 0, false);
    this.content = stream.readString(1, false);
    this.srcUId = stream.read(this.srcUId, 2, false);
    this.targetUId = stream.read(this.targetUId, 3, false);
    this.commTime = stream.read(this.commTime, 4, false);
    this.commType = stream.read(this.commType, 5, false);
    this.wxId = stream.readString(6, false);
    this.name = stream.readString(7, false);
    this.portrait = stream.readString(8, false);
  }
}
