package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequireProxy$HttpPhotoPreviewParam implements Parcelable {
    	
    	
    	public ArrayList photoUrls;
    	public int position;
    	

    	public RequireProxy$HttpPhotoPreviewParam() {
			super();
		}



		public RequireProxy$HttpPhotoPreviewParam( ArrayList photoList, int position ) {
			super();
			this.photoUrls = photoList;
			this.position = position;
			
		}

    	/**
    	 * Reads in the order writeToParcel writes: list, then position. A null parcel leaves
    	 * photoUrls null and position 0.
    	 */
    	public RequireProxy$HttpPhotoPreviewParam(Parcel in) {
			super();
			
			if (in != null) {
				
				
				// List elements are loaded with HttpBitmapDescriptor's class loader.
				this.photoUrls = in.readArrayList(HttpBitmapDescriptor.class.getClassLoader());
				this.position = in.readInt();
				
				
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			
		    
		    dest.writeList(photoUrls);
		    dest.writeInt(position);
		    
		}
		
		public static final Parcelable.Creator CREATOR = new HttpPhotoPreviewParamCreator();
		
	}
