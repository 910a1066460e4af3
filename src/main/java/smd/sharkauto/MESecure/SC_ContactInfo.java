/*
 * Serializes a contact's user id, portrait and name as JCE strings at tags 0, 1 and 2. writeTo
 * skips null fields, and readFrom reads each tag as optional, so a contact missing any of them
 * still decodes.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_ContactInfo extends JceStruct
{
  public String sUserId = "";
  public String portrait = "";
  public String name = "";

  public SC_ContactInfo()
  {
  }

  public SC_ContactInfo(String sUserId, String portrait, String name)
  {
    this.sUserId = sUserId;
    this.portrait = portrait;
    this.name = name;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.sUserId != null)
      stream.write(this.sUserId, 0);
    if (this.portrait != null)
      stream.write(this.portrait, 1);
    if (this.name != null)
      stream.write(this.name, 2);
  }

  public void readFrom(JceInputStream stream)
  {
    this.sUserId = stream.readString(0, false);
    this.portrait = stream.readString(1, false);
    this.name = stream.readString(2, false);
  }
}
