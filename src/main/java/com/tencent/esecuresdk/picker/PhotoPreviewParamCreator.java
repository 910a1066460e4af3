/*
 * Parcelable creator for RequireProxy.PhotoPreviewParam. createFromParcel builds a param through
 * its Parcel constructor, and newArray returns a typed array of the requested size; both go
 * through typed helpers.
 */
package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoPreviewParamCreator implements Parcelable.Creator {
	public RequireProxy.PhotoPreviewParam createPreviewParam(Parcel in) {
	    return new RequireProxy.PhotoPreviewParam(in);
	}

	public RequireProxy.PhotoPreviewParam[] newPreviewParamArray(int size) {
	    return new RequireProxy.PhotoPreviewParam[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return this.createPreviewParam(source);
	}

	@Override
	public Object[] newArray(int size) {
		
		return this.newPreviewParamArray(size);
	}
}
