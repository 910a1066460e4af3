/*
 * Derives cache keys and file locations from the image objects passed around: BitmapDescriptor,
 * HttpBitmapDescriptor or a plain String path. Unmatched types, including null, give an empty key.
 */
package com.tencent.esecuresdk.imagefetch;

import android.text.TextUtils;

import com.tencent.esecuresdk.cache.ImageCache;
import com.tencent.esecuresdk.picker.BitmapDescriptor;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;

import java.io.File;

public class DescriptorUtils {

	/**
	 * Priority: a String is used as is; otherwise a non-empty BitmapDescriptor path; otherwise a
	 * non-empty HttpBitmapDescriptor url. The chosen text, possibly empty, is then hashed.
	 */
	public static String cacheKey(Object image) {
		String key = "";
		if (image instanceof BitmapDescriptor) {
			BitmapDescriptor bitmapData = (BitmapDescriptor) image;
			if (!TextUtils.isEmpty(bitmapData.path)) {
				key = bitmapData.path;
			}
		}
		if (image instanceof HttpBitmapDescriptor) {
			if (TextUtils.isEmpty(key)) {
				HttpBitmapDescriptor httpData = (HttpBitmapDescriptor) image;
				if (!TextUtils.isEmpty(httpData.url)) {
					key = httpData.url;
				}
			}
		}

		if (image instanceof String) {
			key = image.toString();
		}
		return ImageCache.hashKeyForDisk(key);
	}

	public static String imagePath(Object image) {
		String key = "";
		// The local path is preferred when that file exists; otherwise the url is returned, even
		// when it is null or empty.
		if (image instanceof HttpBitmapDescriptor) {
			HttpBitmapDescriptor httpData = (HttpBitmapDescriptor) image;
			if (!TextUtils.isEmpty(httpData.path)) {
				File file = new File(httpData.path);
				if (file.exists()) {
					key = httpData.path;
				}
			}
			if (TextUtils.isEmpty(key)) {
				key = httpData.url;
			}
		} else if (image instanceof BitmapDescriptor) {
			BitmapDescriptor bitmapData = (BitmapDescriptor) image;
			// The path is returned unchecked, so it may be null or name a missing file.
			key = bitmapData.path;
		}
		if (image instanceof String) {
			key = image.toString();
		}
		return key;
	}

	public static String existingFilePath(Object image) {
		String key = "";
		if (image instanceof HttpBitmapDescriptor) {
			HttpBitmapDescriptor httpData = (HttpBitmapDescriptor) image;
			if (!TextUtils.isEmpty(httpData.path)) {
				File file = new File(httpData.path);
				if (file.exists()) {
					key = httpData.path;
				}
			}
		}
		return key;
	}

	/**
	 * 确保文件所在的父目录一定存在，尽量在写文件之前调用
	 * */
	public static void ensureParentDir(File file) {
		if (!file.exists()) {
			String path = file.getAbsolutePath();
			// Cuts at the last slash, so "/sdcard/a/b.jpg" gives the parent "/sdcard/a"; nothing
			// happens when the file itself already exists.
			File parent = new File(path.substring(0, path.lastIndexOf("/")));
			if (!parent.exists()) {
				parent.mkdirs();
			}
		}
	}
}
