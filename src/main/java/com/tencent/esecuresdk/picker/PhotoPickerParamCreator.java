/*
 * Parcelable creator for RequireProxy.PhotoPickerParam. createFromParcel builds a param through
 * its Parcel constructor, and newArray returns a typed array of the requested size; both go
 * through typed helpers.
 */
package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoPickerParamCreator implements Parcelable.Creator {
	public RequireProxy.PhotoPickerParam createPickerParam(Parcel in) {
	    return new RequireProxy.PhotoPickerParam(in);
	}

	public RequireProxy.PhotoPickerParam[] newPickerParamArray(int size) {
	    return new RequireProxy.PhotoPickerParam[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return this.createPickerParam(source);
	}

	@Override
	public Object[] newArray(int size) {
		
		return this.newPickerParamArray(size);
	}
}
