package com.tencent.esecuresdk.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A decoded image as the loader caches and shows it.
 */
public class CachedBitmapDrawable extends BitmapDrawable {

    public CachedBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
