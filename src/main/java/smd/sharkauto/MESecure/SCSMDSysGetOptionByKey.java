/*
 * Carries a return value and a string-keyed map as a JCE struct. writeTo emits retVal under tag 0
 * and keyValue under tag 1, and skips either one when it is null. readFrom reads the same tags
 * back, using static prototype objects that tell the decoder which types to build. equals compares
 * both fields, hashCode gives 0 for every instance, and clone makes a shallow copy that shares the
 * map and the return value with the original.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SCSMDSysGetOptionByKey extends JceStruct implements Cloneable
{
  /**
   * Type template for decoding tag 1, created on the first readFrom; its single entry only tells
   * the decoder that keys and values are strings.
   */
  static Map cache_keyValue;

  /**
   * Prototype that makes the decoder build a ReturnValue for tag 0; it is created lazily on the
   * first readFrom.
   */
  static ReturnValue cache_retVal;

  public ReturnValue retVal = null;

  public Map keyValue = null;

  public String className()
  {
    return "MESecure.SCSMDSysGetOptionByKey";
  }

  public String fullClassName()
  {
    return "smd.sharkauto.MESecure.SCSMDSysGetOptionByKey";
  }

  public SCSMDSysGetOptionByKey()
  {
  }

  public SCSMDSysGetOptionByKey(ReturnValue retVal, Map keyValue)
  {
    this.retVal = retVal;
    this.keyValue = keyValue;
  }

  public ReturnValue getRetVal()
  {
    return this.retVal;
  }

  public void setRetVal(ReturnValue retVal)
  {
    this.retVal = retVal;
  }

  public Map getKeyValue()
  {
    return this.keyValue;
  }

  public void setKeyValue(Map keyValue)
  {
    this.keyValue = keyValue;
  }

  public boolean equals(Object o)
  {
    boolean equal = false;
    // A null argument, or one of another type, yields false.
    if (o instanceof SCSMDSysGetOptionByKey)
    {
      SCSMDSysGetOptionByKey other = (SCSMDSysGetOptionByKey)o;
      if ((JceUtil.equals(this.retVal, other.retVal)) && (JceUtil.equals(this.keyValue, other.keyValue)))
        equal = true;
    }
    return equal;
  }

  /**
   * Every call prints a stack trace and returns 0, so all instances hash alike.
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
   * Object.clone copies field references only. The catch branch cannot run while the class
   * implements Cloneable.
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
    if (this.retVal != null)
      stream.write(this.retVal, 0);
    if (this.keyValue != null)
      stream.write(this.keyValue, 1);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_retVal == null)
      cache_retVal = new ReturnValue();
    this.retVal = ((ReturnValue)stream.read(cache_retVal, 0, false));
    if (cache_keyValue == null)
    {
      cache_keyValue = new HashMap();
      cache_keyValue.put("", "");
    }
    this.keyValue = ((Map)stream.read(cache_keyValue, 1, false));
  }

  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.retVal, "retVal");
    displayer.display(this.keyValue, "keyValue");
  }

  public void displaySimple(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.displaySimple(this.retVal, true);
    displayer.displaySimple(this.keyValue, false);
  }
}
