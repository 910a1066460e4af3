/*
 * Fronts AntitheftManagerImpl: onCreate builds it, initialises it and registers it, and the other
 * instance methods forward to it or to its property object. Each forwarding method except
 * setDebugModel first checks isExpired(). When expired, it returns null for parsing and
 * server-number arrays, "" for the password, bind number, helper number and encrypted password, or
 * does nothing for setters. onCreate must run before any other instance method, because impl is
 * null until then.
 */
package pelmelix.common.module.antitheft;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

import pelmelix.common.creator.BaseManagerC;

public final class AntitheftManager extends BaseManagerC
{
  private AntitheftManagerImpl impl;

  public void onCreate(Context context)
  {
    this.impl = new AntitheftManagerImpl();
    this.impl.onCreate(context);
    setImpl(this.impl);
  }

  public void setDebugModel(boolean isDebugModel)
  {
    this.impl.setDebugModel(isDebugModel);
  }

  public AntitheftCommand parseSmsCommand(String phoneNum, String smsConten, boolean isDebugModelt)
  {
    if (isExpired())
      return null;
    return this.impl.parseSmsCommand(phoneNum, smsConten);
  }

  public void setPassword(String password)
  {
    if (isExpired())
      return;
    this.impl.getProperty().setPassword(password);
  }

  public String getPassword()
  {
    if (isExpired())
      return "";
    return this.impl.getProperty().getPassword(false);
  }

  public void setHelperNumber(String helperNum)
  {
    if (isExpired())
      return;
    this.impl.getProperty().setHelperNumber(helperNum);
  }

  public void reloadConfigSetting()
  {
    if (isExpired())
      return;
    this.impl.reloadConfigSetting();
  }

  public String[] getMainChinaMobileWebServerNumber()
  {
    if (isExpired())
      return null;
    return this.impl.getMainChinaMobileWebServerNumber();
  }

  public String[] getMainChinaUnicomWebServerNumber()
  {
    if (isExpired())
      return null;
    return this.impl.getMainChinaUnicomWebServerNumber();
  }

  public String[] getMainChinaTelecomWebServerNumber()
  {
    if (isExpired())
      return null;
    return this.impl.getMainChinaTelecomWebServerNumber();
  }

  /**
   * Returns null for a null array and the only element for a one-element array, without using
   * Random. Otherwise it picks an index uniformly with a time-seeded Random; for example, three
   * entries give index 0, 1 or 2. An empty array makes nextInt(0) throw IllegalArgumentException.
   */
  public static String random(String[] array)
  {
    if (array == null)
      return null;
    if (array.length == 1)
      return array[0];
    Random random = new Random(System.currentTimeMillis());
    int index = random.nextInt(array.length);
    return array[index];
  }

  public void setBindQQNum(String qqNum)
  {
    if (isExpired())
      return;
    this.impl.getProperty().setBindQQNum(qqNum);
  }

  public String getBindQQNum()
  {
    if (isExpired())
      return "";
    return this.impl.getProperty().getBindQQNum();
  }

  public String getHelperNumber()
  {
    if (isExpired())
      return "";
    return this.impl.getProperty().getHelperNumber();
  }

  public ArrayList<WebServerNum> getAllWebServerNum()
  {
    if (isExpired())
      return null;
    return this.impl.getAllWebServerNum();
  }

  public int getSingletonType()
  {
    return 2;
  }

  public String encryptPassword(String password)
  {
    if (isExpired())
      return "";
    return AntitheftProperty.encryptPassword(password);
  }
}
