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

public class RequireProxy {
	
	/**
	 * Resolves the image path. An explicit path wins; otherwise a content Uri from the intent is
	 * used, else a camera bitmap from the "data" extra is saved to app files. Returns null only if
	 * an exception is thrown.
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
						// A millisecond timestamp gives each saved camera shot its own file name.
						String fileName = Calendar.getInstance().getTimeInMillis() + ".png";
						File cameraFile = BitmapUtils.saveBitmapToFile(context.getFilesDir().getAbsolutePath(),fileName, cameraBitmap);
						// The bitmap is recycled once written and must not be used after this
						// point.
						cameraBitmap.recycle();
						path = cameraFile.getAbsolutePath();
						selectedImage = null;
					}
				}
				if (selectedImage != null) {
					path = BitmapUtils.getDisplayName(context, selectedImage);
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
		ArrayList beans = intent.getParcelableArrayListExtra("XData");
		if (!CollectionUtils.isEmpty(beans)) {
		    list = new ArrayList();
			for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
				
				BitmapDescriptor des = (BitmapDescriptor) iterator.next();
				des.setSelected(true);
				list.add(des.copy());
			}			
		}
		return list;
	}
	
}
