package com.tencent.esecuresdk.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A decoded image as the loader caches and shows it; RecyclingImageView tells it when it is on screen.
 */
public class CachedBitmapDrawable extends BitmapDrawable {
    private int displayCount;

    public CachedBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public synchronized void setIsDisplayed(boolean displayed) {
        displayCount += displayed ? 1 : -1;
    }

    public synchronized boolean isDisplayed() {
        return displayCount > 0;
    }
}
