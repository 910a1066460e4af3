/*
 * Encodes a tag's id, name and contact list at JCE tags 0 to 2. readFrom decodes the list using
 * cache_contactInfo, whose single element makes the decoder build SC_ContactInfo entries.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SC_ContactsTag extends JceStruct
{
  public String sTagId = "";
  public String tagName = "";
  public ArrayList contactInfo = null;

  static ArrayList cache_contactInfo = new ArrayList();

  public SC_ContactsTag()
  {
  }

  public SC_ContactsTag(String sTagId, String tagName, ArrayList contactInfo)
  {
    this.sTagId = sTagId;
    this.tagName = tagName;
    this.contactInfo = contactInfo;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.sTagId != null)
      stream.write(this.sTagId, 0);
    if (this.tagName != null)
      stream.write(this.tagName, 1);
    if (this.contactInfo != null)
      stream.write(this.contactInfo, 2);
  }

  public void readFrom(JceInputStream stream)
  {
    this.sTagId = stream.readString(0, false);
    this.tagName = stream.readString(1, false);
    this.contactInfo = ((ArrayList)stream.read(cache_contactInfo, 2, false));
  }

  /**
   * Runs at class load, before any readFrom. An empty cache list would give the decoder no element
   * type for tag 2.
   */
  static
  {
    SC_ContactInfo info = new SC_ContactInfo();
    cache_contactInfo.add(info);
  }
}
