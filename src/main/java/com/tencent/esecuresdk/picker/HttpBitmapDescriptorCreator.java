/*
 * Rebuilds an HttpBitmapDescriptor from a Parcel through its Parcel constructor, and makes typed
 * arrays of the requested size for the Parcelable machinery.
 */
package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

final class HttpBitmapDescriptorCreator
  implements Parcelable.Creator<HttpBitmapDescriptor>
{
  public HttpBitmapDescriptor createFromParcel(Parcel parcel)
  {
    return new HttpBitmapDescriptor(parcel);
  }

  public HttpBitmapDescriptor[] newArray(int i)
  {
    return new HttpBitmapDescriptor[i];
  }
}
