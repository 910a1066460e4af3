/*
 * Extends the image descriptor with a full URL and a thumbnail URL for remote images, and uses its
 * own parcel layout.
 */
package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpBitmapDescriptor extends BitmapDescriptor {

  public String url;
  public String thumbUrl;

  public HttpBitmapDescriptor() {
  }

  /**
   * The parcel order is path, url, label, thumbUrl, height, width, enabled, sortOrder, matching
   * writeToParcel; selected is not carried and stays false from the base constructor.
   */
  public HttpBitmapDescriptor(Parcel in) {
    if (in != null) {
      path = in.readString();
      url = in.readString();
      label = in.readString();
      thumbUrl = in.readString();
      height = in.readInt();
      width = in.readInt();
      enabled = in.readByte() == 1 ? true : false;
      sortOrder = in.readInt();
    }
  }

  /**
   * Neither field constructor sets label or thumbUrl, and sortOrder stays 0 in this one.
   */
  public HttpBitmapDescriptor(String path, String url, int width, int height, boolean enabled) {
    this.path = path;
    this.url = url;
    this.height = height;
    this.width = width;
    this.enabled = enabled;
  }


  public HttpBitmapDescriptor(String path, String url, int width, int height, boolean enabled, int sortOrder) {
    this.path = path;
    this.url = url;
    this.height = height;
    this.width = width;
    this.enabled = enabled;
    this.sortOrder = sortOrder;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(path);
    dest.writeString(url);
    dest.writeString(label);
    dest.writeString(thumbUrl);
    dest.writeInt(height);
    dest.writeInt(width);
    dest.writeByte((byte) (enabled ? 1 : 0));
    dest.writeInt(sortOrder);
  }


  /**
   * Android reads CREATOR from the concrete class, so this one, not the base class's, rebuilds
   * these objects.
   */
  public static final Parcelable.Creator CREATOR = new
          HttpBitmapDescriptorCreator();
}
