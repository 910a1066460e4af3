/*
 * Holds a notification's ID, package, ticker text and flags as a Parcelable value. The CREATOR
 * reads the fields in exactly the order writeToParcel writes them (ID, package, ticker, flags).
 * equals and hashCode both use all four fields, so equal objects hash alike.
 */
package pelmelix.common.module.adcheck;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class NotificationInfo
  implements Parcelable
{
  public static Parcelable.Creator<NotificationInfo> CREATOR = new Parcelable.Creator<NotificationInfo>()
  {
    @Override
    public NotificationInfo createFromParcel(Parcel source)
    {
      // Reads must follow writeToParcel's order; swapping two would put the ticker into the
      // package, or mix the ID with the flags.
      NotificationInfo info = new NotificationInfo();
      info.mNotificationID = source.readLong();
      info.mPkg = source.readString();
      info.mTickerText = source.readString();
      info.mFlags = source.readLong();
      return info;
    }

    @Override
    public NotificationInfo[] newArray(int size)
    {
      return new NotificationInfo[size];
    }
  };
  public long mFlags;
  public long mNotificationID;
  public String mPkg;
  public String mTickerText;

  public boolean equals(Object o)
  {
    boolean bool = false;
    if (o instanceof NotificationInfo)
    {
      if (this == o)
      {
        bool = true;
      }
      else
      {
        NotificationInfo other = (NotificationInfo) o;
        // TextUtils.equals treats two null strings as equal, so records with no package or ticker
        // can still match.
        if ((this.mNotificationID == other.mNotificationID) && (TextUtils.equals(this.mPkg, other.mPkg))
            && (TextUtils.equals(this.mTickerText, other.mTickerText)) && (this.mFlags == other.mFlags))
          bool = true;
      }
    }
    return bool;
  }

  public int hashCode()
  {
    // Each long adds its high 32 bits via the shift and its low 32 bits via the int cast, so both
    // halves affect the hash. Null strings add 0, in line with equals' null handling.
    int i = (int)(this.mNotificationID >> 32) + 37;
    i = i * 41 + (int)(this.mNotificationID & -1L);
    i = i * 13 + ((this.mPkg == null) ? 0 : this.mPkg.hashCode());
    i = i * 13 + ((this.mTickerText == null) ? 0 : this.mTickerText.hashCode());
    i = i * 37 + (int)(this.mFlags >> 32);
    i = i * 41 + (int)(this.mFlags & -1L);
    return i;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(this.mNotificationID);
    dest.writeString(this.mPkg);
    dest.writeString(this.mTickerText);
    dest.writeLong(this.mFlags);
  }
}
