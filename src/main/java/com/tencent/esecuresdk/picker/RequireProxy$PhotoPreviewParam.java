package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequireProxy$PhotoPreviewParam implements Parcelable {
    	
    	public Boolean showBar;
    	public int position;
    	public ArrayList photoList;
    	public Boolean showOriginal;
    	public int maxCount;
    	

    	public RequireProxy$PhotoPreviewParam() {
			super();
		}



		public RequireProxy$PhotoPreviewParam(Boolean showBar, int position,  ArrayList photoList,
				Boolean showOriginal, int maxCount) {
			super();
			this.showBar = showBar;
			this.position = position;
			this.photoList = photoList;
			this.showOriginal = showOriginal;
			this.maxCount = maxCount;
		}

    	/**
    	 * Read order mirrors writeToParcel: showBar, position, photoList, showOriginal, maxCount.
    	 * Changing one side alone shifts every later field.
    	 */
    	public RequireProxy$PhotoPreviewParam(Parcel in) {
			super();
			
			if (in != null) {
				
				// Booleans travel as one byte, 1 for true and 0 for false; any other byte reads
				// back as false.
				this.showBar = in.readByte() == (byte) 1;
				this.position = in.readInt();
				this.photoList = in.readArrayList(BitmapDescriptor.class.getClassLoader());
				this.showOriginal = in.readByte() == (byte) 1;
				this.maxCount = in.readInt();
				
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			
		    // showBar and showOriginal are unboxed here, so both must be non-null before writing.
		    dest.writeByte((byte) (showBar?1:0));
		    dest.writeInt(position);
		    dest.writeList(photoList);
		    dest.writeByte((byte) (showOriginal? 1 : 0));
		    dest.writeInt(maxCount);
		}
		
		public static final Parcelable.Creator CREATOR = new PhotoPreviewParamCreator();
		
	}
