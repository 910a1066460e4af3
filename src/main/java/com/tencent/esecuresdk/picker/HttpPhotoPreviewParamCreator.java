/*
 * Parcelable creator for RequireProxy.HttpPhotoPreviewParam. createFromParcel builds a param
 * through its Parcel constructor, and newArray returns a typed array of the requested size; both
 * go through typed helpers.
 */
package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

final class HttpPhotoPreviewParamCreator implements Parcelable.Creator {
	public RequireProxy.HttpPhotoPreviewParam createParam(Parcel in) {
	    return new RequireProxy.HttpPhotoPreviewParam(in);
	}

	public RequireProxy.HttpPhotoPreviewParam[] newParamArray(int size) {
	    return new RequireProxy.HttpPhotoPreviewParam[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return this.createParam(source);
	}

	@Override
	public Object[] newArray(int size) {
		
		return this.newParamArray(size);
	}
}
