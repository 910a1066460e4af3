/*
 * Parcelable creator that rebuilds BitmapDescriptor objects from a Parcel through the descriptor's
 * Parcel constructor and allocates typed arrays of them. The untyped createFromParcel and newArray
 * delegate to the typed helpers.
 */
package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

final class BitmapDescriptorCreator implements Parcelable.Creator {
	public BitmapDescriptor createBitmapDescriptor(Parcel in) {
	    return new BitmapDescriptor(in);
	}

	public BitmapDescriptor[] newBitmapDescriptorArray(int size) {
	    return new BitmapDescriptor[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return this.createBitmapDescriptor(source);
	}

	@Override
	public Object[] newArray(int size) {
		
		return this.newBitmapDescriptorArray(size);
	}
}
