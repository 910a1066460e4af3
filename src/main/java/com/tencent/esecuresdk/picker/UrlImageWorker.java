/*
 * Supplies the bitmaps ImageWorker asks for, running inside BitmapWorkerTask's background work, so
 * blocking I/O is expected here. A path that does not start with "http" is decoded from a local
 * file. Anything else is downloaded over HttpURLConnection and decoded, with a cache file passed
 * along when DescriptorUtils gives a path. Every decode targets reqWidth and reqHeight.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.esecuresdk.cache.ImageCache;
import com.tencent.esecuresdk.imagefetch.BitmapUtils;
import com.tencent.esecuresdk.imagefetch.DescriptorUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlImageWorker extends ImageWorker {
	
	private int reqWidth;
	private int reqHeight;
	public UrlImageWorker(Context context, int reqWidth, int reqHeight){
		super(context);
		this.reqHeight = reqHeight;
		this.reqWidth =  reqWidth;
	}
	
	@Override
	public Bitmap processBitmap(Object data) {
		String actualPath = DescriptorUtils.imagePath(data);
		Bitmap bitmap = null;
		
    	// This is a plain prefix test, so both http and https addresses take the network branch.
    	if(!isHttpUrl(actualPath)){
    		bitmap = BitmapUtils.decodeSampledRotatedFile(new File(actualPath), reqWidth, reqHeight);
    	}
    	else {
    		String cachePath = DescriptorUtils.existingFilePath(data);
	        // An empty cache path becomes a null file, so the stream is decoded without being
	        // written anywhere.
	        bitmap = loadBitmap(actualPath, TextUtils.isEmpty(cachePath) ? null : new File(cachePath));
    	}
    	
		return bitmap;
	}

	public Bitmap loadBitmap(String picUrl, File file)  {
		InputStream in = null;
		HttpURLConnection localHttpURLConnection = null;
		// The file's parent directory is prepared before connecting, so the decode step can write
		// into it.
		if(file != null) {
			DescriptorUtils.ensureParentDir(file);
		}
		Bitmap bm = null;
		try {
			localHttpURLConnection = (HttpURLConnection) new URL(picUrl).openConnection();
			localHttpURLConnection.connect();
			in = localHttpURLConnection.getInputStream();
			if(file == null) {
				bm = BitmapUtils.decodeSampledStream(in, reqWidth, reqHeight);
			}
			else {
				bm = BitmapUtils.decodeSampledStreamToFile(in, reqWidth, reqHeight, file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (localHttpURLConnection != null) {
				localHttpURLConnection.disconnect();
			}
		}
		return bm;
	}
	
	
	private boolean isHttpUrl(String url) {
		return url.startsWith("http");
	}

	
	/**
	 * Clears the cache that ImageCache.getInstance returns, which is the same call the base
	 * constructor uses for its memory-cache lookups.
	 */
	public void clearCache() {
		ImageCache.getInstance().clear();
	}
}
