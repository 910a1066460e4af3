package com.tencent.esecuresdk.picker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequireProxy$PhotoPickerParam implements Parcelable {
    	
    	public int maxSelect;
    	public ArrayList selectedItems;
    	

    	public RequireProxy$PhotoPickerParam() {
			super();
		}

		public RequireProxy$PhotoPickerParam(int maxSelect, ArrayList selectedItems) {
			super();
			this.maxSelect = maxSelect;
			this.selectedItems = selectedItems;
		}
		
    	/**
    	 * Read order must mirror writeToParcel: maxSelect, then the list. A null parcel leaves
    	 * maxSelect 0 and selectedItems null.
    	 */
    	public RequireProxy$PhotoPickerParam(Parcel in) {
			super();
			
			if (in != null) {
				this.maxSelect = in.readInt();
				this.selectedItems = in.readArrayList(BitmapDescriptor.class.getClassLoader());
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		    dest.writeInt(maxSelect);
		    dest.writeList(selectedItems);
		}
		
		public static final Parcelable.Creator CREATOR = new PhotoPickerParamCreator();
		
	}
