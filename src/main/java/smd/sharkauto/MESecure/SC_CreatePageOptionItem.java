/*
 * Holds one option entry with a numeric id, display text and a url, encoded as JCE tags 0, 1 and
 * 2. id is always written, while text and url are skipped when null. readFrom reads all three as
 * optional and keeps id's current value if its tag is missing. equals compares the three fields,
 * hashCode answers 0 for every instance, and clone returns a shallow copy.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SC_CreatePageOptionItem extends JceStruct
  implements Cloneable
{
  public int id = 0;

  public String text = "";

  public String url = "";

  public String className()
  {
    return "MESecure.SC_CreatePageOptionItem";
  }

  public String fullClassName()
  {
    return "smd.sharkauto.MESecure.SC_CreatePageOptionItem";
  }

  public SC_CreatePageOptionItem()
  {
  }

  public SC_CreatePageOptionItem(int id, String text, String url)
  {
    this.id = id;
    this.text = text;
    this.url = url;
  }

  public int getId()
  {
    return this.id;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public String getText()
  {
    return this.text;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public String getUrl()
  {
    return this.url;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public boolean equals(Object o)
  {
    boolean equal = false;
    // A null argument yields false. So does an argument of another type.
    if (o instanceof SC_CreatePageOptionItem)
    {
      SC_CreatePageOptionItem other = (SC_CreatePageOptionItem)o;
      if ((JceUtil.equals(this.id, other.id)) && (JceUtil.equals(this.text, other.text)) && (JceUtil.equals(this.url, other.url)))
        equal = true;
    }
    return equal;
  }

  /**
   * Prints a stack trace and returns 0 on every call.
   */
  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Object.clone copies id and the two string references. The catch branch cannot run because the
   * class implements Cloneable.
   */
  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
      return o;
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return o;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.id, 0);
    if (this.text != null)
      stream.write(this.text, 1);
    if (this.url != null)
      stream.write(this.url, 2);
  }

  /**
   * A missing string tag gives null here, and writeTo then leaves that tag out, so a round trip
   * keeps it absent.
   */
  public void readFrom(JceInputStream stream)
  {
    this.id = stream.read(this.id, 0, false);
    this.text = stream.readString(1, false);
    this.url = stream.readString(2, false);
  }

  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.id, "id");
    displayer.display(this.text, "text");
    displayer.display(this.url, "url");
  }

  /**
   * true after id and text requests a separator; false after url closes the entry.
   */
  public void displaySimple(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.displaySimple(this.id, true);
    displayer.displaySimple(this.text, true);
    displayer.displaySimple(this.url, false);
  }
}
