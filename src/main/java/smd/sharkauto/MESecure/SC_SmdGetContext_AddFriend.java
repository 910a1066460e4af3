/*
 * Holds a tag id and a tag name as JCE strings at tags 0 and 1. writeTo omits a null field, and
 * readFrom treats both tags as optional, leaving a missing one null.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_SmdGetContext_AddFriend extends JceStruct
{
  public String tagId = "";
  public String tagName = "";

  public SC_SmdGetContext_AddFriend()
  {
  }

  public SC_SmdGetContext_AddFriend(String tagId, String tagName)
  {
    this.tagId = tagId;
    this.tagName = tagName;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.tagId != null)
      stream.write(this.tagId, 0);
    if (this.tagName != null)
      stream.write(this.tagName, 1);
  }

  public void readFrom(JceInputStream stream)
  {
    this.tagId = stream.readString(0, false);
    this.tagName = stream.readString(1, false);
  }
}
