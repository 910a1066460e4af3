package com.tencent.esecuresdk.cache;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Shared memory cache of decoded drawables, sized by bytes, plus the disk-cache helpers.
 */
public class ImageCache {
    private static ImageCache instance;
    private final LruCache memoryCache;

    private ImageCache(int maxBytes) {
        memoryCache = new LruCache(maxBytes) {
            @Override
            protected int sizeOf(Object key, Object value) {
                return BitmapUtils.getDrawableByteSize((BitmapDrawable) value);
            }
        };
    }

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache((int) (Runtime.getRuntime().maxMemory() / 8));
        }
        return instance;
    }

    public BitmapDrawable get(String key) {
        return key == null ? null : (BitmapDrawable) memoryCache.get(key);
    }

    public void put(Object key, BitmapDrawable value) {
        if (key != null && value != null) {
            memoryCache.put(String.valueOf(key), value);
        }
    }

    public void clear() {
        memoryCache.evictAll();
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, uniqueName);
    }

    public static long getUsableSpace(File path) {
        return path.getUsableSpace();
    }

    /**
     * MD5 of the key in hex, usable as a file name.
     */
    public static String hashKeyForDisk(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }
}
