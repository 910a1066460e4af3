package com.tencent.esecuresdk.cache;

import android.content.Context;

import com.tencent.esecuresdk.imagefetch.DisplayUtils;
import com.tencent.esecuresdk.picker.UrlImageWorker;

/**
 * The app-wide loader for local files and HttpBitmapDescriptors (local copy first, else the url).
 */
public class ImageLoader extends UrlImageWorker {
    private static ImageLoader instance;

    private ImageLoader(Context context) {
        super(context, DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context));
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }
}
