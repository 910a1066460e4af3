package com.tencent.esecuresdk.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentManager;

import com.tencent.esecuresdk.common.AsyncTask;
import com.tencent.esecuresdk.picker.ImageWorker;

import java.io.FileDescriptor;

/**
 * An ImageWorker that decodes to a target size; subclasses keep their own disk cache through the
 * open/clear/flush/close hooks, which run off the UI thread.
 */
public abstract class ImageFetcher extends ImageWorker {
    protected int imageWidth;
    protected int imageHeight;

    public ImageFetcher(Context context, int targetSize) {
        super(context);
        setImageSize(targetSize);
    }

    public void setImageSize(int size) {
        imageWidth = size;
        imageHeight = size;
    }

    public void onSelectionChanged(int size) {
        setImageSize(size);
    }

    public void setLoadingImage(int resId) {
        loadingBitmap = BitmapFactory.decodeResource(resources, resId);
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCacheParams cacheParams) {
        AsyncTask.threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                openCache();
            }
        });
    }

    public void setPaused(boolean paused) {
        synchronized (pauseWorkLock) {
            pauseWork = paused;
            if (!paused) {
                pauseWorkLock.notifyAll();
            }
        }
    }

    public void releaseCache() {
        setPaused(false);
        closeCache();
    }

    public ImageCache getImageCache() {
        return ImageCache.getInstance();
    }

    protected void openCache() {
    }

    protected void clearCache() {
        getImageCache().clear();
    }

    protected void flushCache() {
    }

    protected void closeCache() {
    }

    protected abstract Bitmap decodeBitmap(Object data);

    @Override
    public Bitmap processBitmap(Object data) {
        return decodeBitmap(data);
    }

    public static Bitmap decodeSampledBitmapFromDescriptor(FileDescriptor fileDescriptor, int reqWidth, int reqHeight, ImageCache cache) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }
}
