package com.tencent.esecuresdk.cache;

import android.content.Context;

import java.io.File;

public class ImageCacheParams {
    public File diskCacheDir;
    public float memoryCachePercent = 0.125f;
    public boolean diskCacheEnabled;
    public int compressQuality;

    public ImageCacheParams(Context context, String uniqueName) {
        diskCacheDir = ImageCache.getDiskCacheDir(context, uniqueName);
    }

    public void setMemoryCachePercent(float percent) {
        memoryCachePercent = percent;
    }
}
