/*
 * Static helpers and parcelable parameter types for the photo picker. buildDescriptor turns a
 * chosen image into a selected BitmapDescriptor. When no path is given, it resolves a content Uri
 * or saves a bitmap from the intent extras to app storage. getItemsFromIntent copies the
 * descriptors stored under the "XData" extra. The three nested param classes carry picker and
 * preview settings through a Parcel, and each reads its fields in exactly the order its
 * writeToParcel writes them.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;
import com.tencent.esecuresdk.imagefetch.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import android.os.Parcel;
import android.os.Parcelable;

public class RequireProxy {
	
	/**
	 * A non-empty path is used as given. Otherwise the intent's data Uri is resolved through
	 * BitmapUtils; if there is no Uri but the extras hold a "data" Bitmap, that bitmap is written
	 * to a PNG in the app files directory. Any exception is printed and null is returned. If
	 * nothing resolves, a descriptor is still created with whatever path value remains.
	 */
	public static BitmapDescriptor buildDescriptor(Intent data , Context context , String path){
		BitmapDescriptor des = null;
		try {
			Uri selectedImage = null;
			if(TextUtils.isEmpty(path))
			{
				if (data != null && data.getData() != null) {
					selectedImage = data.getData();
				} else if (data != null && data.getData() == null && data.getExtras() != null) {
					Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
					if (cameraBitmap != null) {
						// The millisecond timestamp gives each save its own file name unless two
						// saves fall in the same millisecond.
						String fileName = Calendar.getInstance().getTimeInMillis() + ".png";
						File cameraFile = BitmapUtils.saveBitmapToFile(context.getFilesDir().getAbsolutePath(),fileName, cameraBitmap);
						// The bitmap is recycled once it has been written, so it must not be used
						// after this point.
						cameraBitmap.recycle();
						path = cameraFile.getAbsolutePath();
						// Leaving the Uri null skips the content lookup below, so the saved file's
						// path is kept.
						selectedImage = null;
					}
				}
				if (selectedImage != null) {
					path = BitmapUtils.getImagePath(context, selectedImage);
				}
			}
			des = new BitmapDescriptor();
			des.path = path;
			des.selected = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return des;
	}
	
	@SuppressWarnings("unchecked")
	public static ArrayList getItemsFromIntent(Intent intent){
		ArrayList list = null;
		// list stays null unless CollectionUtils reports the extra as non-empty, so callers get
		// null rather than an empty list.
		ArrayList beans = intent.getParcelableArrayListExtra("XData");
		if (!CollectionUtils.isEmpty(beans)) {
		    list = new ArrayList();
			for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
				
				BitmapDescriptor des = (BitmapDescriptor) iterator.next();
				// Each incoming descriptor is marked selected, and then a copy of it is added to
				// the result.
				des.setSelected(true);
				list.add(des.copy());
			}			
		}
		return list;
	}

	/**
	 * Parcelable pair of a photo list and a starting position. The list elements are loaded
	 * through the HttpBitmapDescriptor class loader.
	 */
	public static class HttpPhotoPreviewParam implements Parcelable {
	    	
	    	
	    	public ArrayList photoUrls;
	    	public int position;
	    	

	    	public HttpPhotoPreviewParam() {
				super();
			}



			public HttpPhotoPreviewParam( ArrayList photoList, int position ) {
				super();
				this.photoUrls = photoList;
				this.position = position;
				
			}

	    	public HttpPhotoPreviewParam(Parcel in) {
				super();
				
				// A null Parcel leaves photoUrls null and position 0.
				if (in != null) {
					
					
					// Read order must match writeToParcel: the list first, then the position.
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

	/**
	 * Picker parameters: the selection limit and the descriptors that are already selected,
	 * parceled as maxSelect followed by the list.
	 */
	public static class PhotoPickerParam implements Parcelable {
	    	
	    	public int maxSelect;
	    	public ArrayList selectedItems;
	    	

	    	public PhotoPickerParam() {
				super();
			}

			public PhotoPickerParam(int maxSelect, ArrayList selectedItems) {
				super();
				this.maxSelect = maxSelect;
				this.selectedItems = selectedItems;
			}
			
	    	public PhotoPickerParam(Parcel in) {
				super();
				
				if (in != null) {
					this.maxSelect = in.readInt();
					// Order matches writeToParcel, int first and then the list; changing only one
					// side would misread both fields.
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

	/**
	 * Preview parameters: whether to show the bar and the original-image option, the selection
	 * limit, the photo list and the starting position.
	 */
	public static class PhotoPreviewParam implements Parcelable {
	    	
	    	/**
	    	 * These are Boolean wrappers that writeToParcel unboxes, so showBar and showOriginal
	    	 * must be non-null before parceling.
	    	 */
	    	public Boolean showBar;
	    	public int maxSelect;
	    	public ArrayList photoList;
	    	public Boolean showOriginal;
	    	public int position;
	    	

	    	public PhotoPreviewParam() {
				super();
			}



			public PhotoPreviewParam(Boolean showBar, int maxSelect,  ArrayList photoList,
					Boolean showOriginal, int position) {
				super();
				this.showBar = showBar;
				this.maxSelect = maxSelect;
				this.photoList = photoList;
				this.showOriginal = showOriginal;
				this.position = position;
			}

	    	/**
	    	 * Read order mirrors writeToParcel: showBar, maxSelect, photoList, showOriginal, position.
	    	 * Changing one side alone shifts every later field.
	    	 */
	    	public PhotoPreviewParam(Parcel in) {
				super();
				
				if (in != null) {
					
					// Each Boolean travels as one byte: 1 means true, and any other value reads as
					// false.
					this.showBar = in.readByte() == (byte) 1;
					this.maxSelect = in.readInt();
					this.photoList = in.readArrayList(BitmapDescriptor.class.getClassLoader());
					this.showOriginal = in.readByte() == (byte) 1;
					this.position = in.readInt();
					
				}
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				
			    dest.writeByte((byte) (showBar?1:0));
			    dest.writeInt(maxSelect);
			    dest.writeList(photoList);
			    dest.writeByte((byte) (showOriginal? 1 : 0));
			    dest.writeInt(position);
			}
			
			public static final Parcelable.Creator CREATOR = new PhotoPreviewParamCreator();
			
		}
}
