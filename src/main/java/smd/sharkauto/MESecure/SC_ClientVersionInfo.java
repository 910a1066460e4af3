/*
 * Holds a client version record (type, version number, download path, description, update time)
 * and moves it through a JCE stream with tags 0 to 4 in field order. writeTo always writes the
 * three numeric fields and skips null strings. readFrom reads the same tags without requiring
 * them, so an absent numeric tag keeps its current value. equals compares all five fields,
 * hashCode returns 0 for every instance, and clone gives a shallow copy.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SC_ClientVersionInfo extends JceStruct
  implements Cloneable
{
  static int cache_dType;

  public int dType = 0;

  public int version = 0;

  public String downPath = "";

  public String desc = "";

  public long updateTime = 0L;

  public String className()
  {
    return "MESecure.SC_ClientVersionInfo";
  }

  public String fullClassName()
  {
    return "smd.sharkauto.MESecure.SC_ClientVersionInfo";
  }

  public SC_ClientVersionInfo()
  {
  }

  public SC_ClientVersionInfo(int dType, int version, String downPath, String desc, long updateTime)
  {
    this.dType = dType;
    this.version = version;
    this.downPath = downPath;
    this.desc = desc;
    this.updateTime = updateTime;
  }

  public int getDType()
  {
    return this.dType;
  }

  public void setDType(int dType)
  {
    this.dType = dType;
  }

  public int getVersion()
  {
    return this.version;
  }

  public void setVersion(int version)
  {
    this.version = version;
  }

  public String getDownPath()
  {
    return this.downPath;
  }

  public void setDownPath(String downPath)
  {
    this.downPath = downPath;
  }

  public String getDesc()
  {
    return this.desc;
  }

  public void setDesc(String desc)
  {
    this.desc = desc;
  }

  public long getUpdateTime()
  {
    return this.updateTime;
  }

  public void setUpdateTime(long updateTime)
  {
    this.updateTime = updateTime;
  }

  public boolean equals(Object o)
  {
    boolean equal = false;
    // A null argument yields false. So does an argument of another type.
    if (o instanceof SC_ClientVersionInfo)
    {
      SC_ClientVersionInfo other = (SC_ClientVersionInfo)o;
      if ((JceUtil.equals(this.dType, other.dType)) && (JceUtil.equals(this.version, other.version)) && (JceUtil.equals(this.downPath, other.downPath)) && (JceUtil.equals(this.desc, other.desc)) && (JceUtil.equals(this.updateTime, other.updateTime)))
        equal = true;
    }
    return equal;
  }

  /**
   * Prints a stack trace on each call and returns 0.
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
   * Object.clone copies the primitives and string references, so changing a field on the copy
   * leaves the original alone; the catch branch cannot run while Cloneable is implemented.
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

  /**
   * Tag numbers must match readFrom. A null string is skipped, leaving its tag absent from the
   * output.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.dType, 0);
    stream.write(this.version, 1);
    if (this.downPath != null)
      stream.write(this.downPath, 2);
    if (this.desc != null)
      stream.write(this.desc, 3);
    stream.write(this.updateTime, 4);
  }

  /**
   * Passing the current value as the default means a stream without tag 1 leaves version at 0 on a
   * new object. A missing string tag sets the field to null instead.
   */
  public void readFrom(JceInputStream stream)
  {
    this.dType = stream.read(this.dType, 0, false);
    this.version = stream.read(this.version, 1, false);
    this.downPath = stream.readString(2, false);
    this.desc = stream.readString(3, false);
    this.updateTime = stream.read(this.updateTime, 4, false);
  }

  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.dType, "dType");
    displayer.display(this.version, "version");
    displayer.display(this.downPath, "downPath");
    displayer.display(this.desc, "desc");
    displayer.display(this.updateTime, "updateTime");
  }

  /**
   * Values are written in tag order; true after each value but the last asks for a separator.
   */
  public void displaySimple(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.displaySimple(this.dType, true);
    displayer.displaySimple(this.version, true);
    displayer.displaySimple(this.downPath, true);
    displayer.displaySimple(this.desc, true);
    displayer.displaySimple(this.updateTime, false);
  }
}
