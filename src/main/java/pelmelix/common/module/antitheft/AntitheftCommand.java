/*
 * Describes one remote anti-theft command: the sender's phone number, a task type from the TYPE_
 * constants and, for web-server commands, a key. It travels as a Parcelable. The two constructors
 * differ only in setting mIsFromWebServer and taking mWebServerUlkey. createFromParcel picks
 * between them by whether the stored key is -1, so -1 doubles as the not-from-web-server marker.
 * IAntitheftCommandObserver declares getters for server numbers, the bound number, the helper
 * number, the password and debug mode.
 */
package pelmelix.common.module.antitheft;

import android.os.Parcel;
import android.os.Parcelable;

public final class AntitheftCommand
  implements Parcelable
{
  public static final String APPEND_FIX_FROM_WEB_SERVER_NUMBER = "[examplecorp]";
  public static final String CMD_DELETE_DATA = "#qqdeleteall#";
  public static final String CMD_FIND_PASSWORD = "#qqpin#";
  public static final String CMD_GET_LOCATE = "#qqlocate#";
  public static final String CMD_LOCK_PHONE = "#qqlock#";
  public static final short EM_ATC_CMD_MIN = 0;
  public static final short EM_ATC_CMD_QQChangeSIM = 5;
  public static final short EM_ATC_CMD_QQDeleteAll = 1;
  public static final short EM_ATC_CMD_QQDeletePart = 6;
  public static final short EM_ATC_CMD_QQLocate = 3;
  public static final short EM_ATC_CMD_QQLock = 2;
  public static final short EM_ATC_CMD_QQPhoneNum = 7;
  public static final short EM_ATC_CMD_QQRing = 4;
  public static final String KAntiStealRemoteKey = "%#!*^().,ljhd";
  public static final String PRE_FIX_FROM_WEB_SERVER_NUMBER = "QSAT#";
  public static final String PRE_FIX_FROM_WEB_SERVER_NUMBER_TEST = "TQSAT#";
  public static final int TYPE_ALERT_RING = 8;
  public static final int TYPE_DELETE_DATA = 0;
  public static final int TYPE_FIND_PASSWORD = 3;
  public static final int TYPE_GET_LOCATE = 2;
  public static final int TYPE_GET_LOCATE_TO_FORE = 7;
  public static final int TYPE_LOCK_PHONE = 1;
  public static final int TYPE_NO_COMMAND = -1;
  public static final int TYPE_REPORT_SIM_CHANGE = 6;
  public static final int TYPE_UNKNOWN_COMMAND = -2;
  public static final int TYPE_WRONG_HELPER_NUMBER = 5;
  public static final int TYPE_WRONG_PASSWORD = 4;
  public static Parcelable.Creator<AntitheftCommand> CREATOR = new Parcelable.Creator<AntitheftCommand>()
  {
    public AntitheftCommand createFromParcel(Parcel source)
    {
      return AntitheftCommand.createFromParcel(source);
    }

    public AntitheftCommand[] newArray(int size)
    {
      return new AntitheftCommand[size];
    }
  };
  public String mBindQQNum;
  public boolean mIsFromWebServer;
  public String mRemotePhoneNum = "";
  public int mSimPlot = 0;
  public int mTaskType;
  public long mWebServerUlkey;

  public AntitheftCommand(String remotePhoneNum, int taskType)
  {
    this.mRemotePhoneNum = remotePhoneNum;
    this.mTaskType = taskType;
    this.mIsFromWebServer = false;
    // -1 marks a command that is not from a web server; createFromParcel relies on this exact
    // value to choose the constructor.
    this.mWebServerUlkey = -1L;
    this.mBindQQNum = "";
  }

  public AntitheftCommand(String remotePhoneNum, int taskType, long webServerUlkey)
  {
    this.mRemotePhoneNum = remotePhoneNum;
    this.mTaskType = taskType;
    this.mIsFromWebServer = true;
    this.mWebServerUlkey = webServerUlkey;
    this.mBindQQNum = "";
  }

  public boolean equals(Object o)
  {
    if ((o != null) && (o instanceof AntitheftCommand))
    {
      AntitheftCommand other = (AntitheftCommand) o;
      // Two commands are equal when the key and the remote number match. Task type, mBindQQNum and
      // mSimPlot are ignored, so different task types from the same number and key compare equal.
      if ((this.mWebServerUlkey == other.mWebServerUlkey) && (this.mRemotePhoneNum.equals(other.mRemotePhoneNum)))
        return true;
    }
    return false;
  }

  public int describeContents()
  {
    return 0;
  }

  public static byte[] getKey()
  {
    // Each char is narrowed by a cast that keeps its low 8 bits, giving one byte per char and an
    // array as long as the string.
    byte[] aKeyData = new byte["%#!*^().,ljhd".length()];
    int i = 0;
    while (i < aKeyData.length)
    {
      char c = "%#!*^().,ljhd".charAt(i);
      aKeyData[i] = (byte)c;
      i++;
    }
    return aKeyData;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    // The write order must match createFromParcel: number, type, key, bind number, slot.
    // mIsFromWebServer is not written; it is rebuilt from the key.
    dest.writeString(this.mRemotePhoneNum);
    dest.writeInt(this.mTaskType);
    dest.writeLong(this.mWebServerUlkey);
    dest.writeString(this.mBindQQNum);
    dest.writeInt(this.mSimPlot);
  }

  public static AntitheftCommand createFromParcel(Parcel source)
  {
    AntitheftCommand antitheftCommand = null;
    String remotePhoneNum = source.readString();
    int taskType = source.readInt();
    long webServerUlkey = source.readLong();
    // A key of -1 selects the non-web-server constructor; any other value, including 0, marks the
    // command as from a web server. The explicit assignments repeat what each constructor already
    // sets.
    if (webServerUlkey != -1L)
    {
      antitheftCommand = new AntitheftCommand(remotePhoneNum, taskType, webServerUlkey);
      antitheftCommand.mIsFromWebServer = true;
    }
    else
    {
      antitheftCommand = new AntitheftCommand(remotePhoneNum, taskType);
      antitheftCommand.mIsFromWebServer = false;
    }
    // The bind number and slot are read after construction because neither constructor takes them.
    antitheftCommand.mBindQQNum = source.readString();
    antitheftCommand.mSimPlot = source.readInt();
    return antitheftCommand;
  }

  public static abstract interface IAntitheftCommandObserver
  {
    public abstract String[] getAllWebServerNumber();

    public abstract String getBindQQNum();

    public abstract String getHelperNumber();

    public abstract String[] getMainChinaMobileWebServerNumber();

    public abstract String[] getMainChinaTelecomWebServerNumber();

    public abstract String[] getMainChinaUnicomWebServerNumber();

    public abstract String getPassword(boolean flag);

    public abstract boolean isDebugModel();
  }
}
