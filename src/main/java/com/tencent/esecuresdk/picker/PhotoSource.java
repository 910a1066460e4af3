/*
 * Reads every image row from the device's external media store, newest modified first, and groups
 * the rows into PickerConfig buckets keyed by bucket id. It also keeps one flat list of
 * BitmapDescriptor entries. A single shared instance, built from the first Context passed to
 * getInstance, holds both collections. getBuckets and getImages load on first use, and getBuckets
 * also reloads on request. Each load clears both collections first so entries are not duplicated.
 */
package com.tencent.esecuresdk.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoSource {

	public final String TAG = "PhoneAlbumReader";

	private Context context;
	private ContentResolver resolver;

	private boolean loaded = false;

	// map of Buckets by bucket id
	private HashMap buckets = new HashMap();

	// list of Images
	public ArrayList images = new ArrayList();
	
	private static PhotoSource instance;

	private PhotoSource( Context context ) {
		this.context = context;
		resolver = this.context.getContentResolver();
	}
	
	/**
	 * Later calls ignore their context argument and return the instance built from the first one.
	 */
	public static PhotoSource getInstance( Context context ) {
		if ( instance == null ) {
			instance = new PhotoSource( context);
		}
		
		return instance;
	}

	/**
	 * clear loaded data
	 */
	public void clear() {
		if(buckets != null) {
			buckets.clear();
		}
		if(images != null) {
			images.clear();
		}
	}

	/**
	 * get list of PickerConfig, images are loaded if refresh is set or nothing was loaded yet.
	 * @return list of PickerConfig
	 */
	public List getBuckets(boolean refresh) {
		// The condition reduces to refresh || !loaded. Buckets come from a HashMap, so the
		// returned list is not in date order.
		if(refresh || (!refresh && !loaded)) {
			loadImages();
		}
				
		List list = new ArrayList();
		for(Object i: buckets.entrySet()) {
			Map.Entry item = (java.util.Map.Entry) i;
			list.add(item.getValue());
		}
		
		return list;
	}

	/**
	 * @return total BitmapDescriptors
	 */
	public List getImages() {
		// Returns the shared list itself, so a later load or clear changes what the caller holds.
		if (!loaded) {
			loadImages();
		}
		return images;
	}

	private void loadImages() {
		// 清空，如果已经读取过
		clear();

		long start = System.currentTimeMillis();
		
		final String[] projection = new String[] {
				Media._ID, Media.BUCKET_ID, Media.DATE_MODIFIED, Media.PICASA_ID, Media.DATA, Media.DISPLAY_NAME, 
				Media.TITLE, Media.SIZE, Media.BUCKET_DISPLAY_NAME 
		};

		// load images from phone
		final Cursor c = resolver.query(
				Media.EXTERNAL_CONTENT_URI, 
				projection,
				null, 
				null, 
				Media.DATE_MODIFIED + " desc"
		);
		
		// An empty result skips the loop, leaving both collections empty but still marked loaded.
		if(c.moveToFirst()) {
			// common fields
			final int columnIndexId = c.getColumnIndexOrThrow(Media._ID);
			final int columnIndexData = c.getColumnIndexOrThrow(Media.DATA);

			// bucket fields
			final int columnIndexBucketName = c.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
			final int columnIndexBucketId = c.getColumnIndexOrThrow(Media.BUCKET_ID);

			do {
				// create BitmapDescriptor item
				final String imageId = c.getString(columnIndexId);
				final String imagePath = c.getString(columnIndexData);

				final String bucketName = c.getString(columnIndexBucketName);
				final String bucketId = c.getString(columnIndexBucketId);

				PickerConfig bucket = (PickerConfig) buckets.get(bucketId);
				// Rows arrive sorted by date descending, so the first row seen for a bucket is its
				// newest image and each bucket's items stay newest first.
				if (bucket == null) {
					// 因为images是按时间倒序排列的, 所以, 每个bucket的第一个item也是bucket的最新item
					bucket = new PickerConfig();
					buckets.put(bucketId, bucket);
					bucket.items = new ArrayList();
					bucket.title = bucketName;
				}

				
				BitmapDescriptor img = new BitmapDescriptor();
				img.label = imageId;
				img.path = imagePath;
				bucket.items.add(img);
				
				images.add(img);
			} while(c.moveToNext());
		}
		
		if(!c.isClosed()) {
			c.close();
		}

		loaded = true;

		long stop = System.currentTimeMillis();
		Log.d(TAG, "use time: " + (stop - start) + " ms");
	}
}
