/*
 * Wraps a single ReturnValue at JCE tag 0; writeTo omits it when null, and readFrom decodes it
 * with the static cache_retVal prototype, which only supplies the type.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCSmdCommon extends JceStruct
{
  static ReturnValue cache_retVal = new ReturnValue();
  public ReturnValue retVal = null;

  public SCSmdCommon()
  {
  }

  public SCSmdCommon(ReturnValue retVal)
  {
    this.retVal = retVal;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.retVal != null)
      stream.write(this.retVal, 0);
  }

  public void readFrom(JceInputStream stream)
  {
    this.retVal = ((ReturnValue)stream.read(cache_retVal, 0, false));
  }
}
