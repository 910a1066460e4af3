/*
 * Decodes local image files into bitmaps for the ImageFetcher base class and keeps a separate disk
 * LRU cache in the "thumbs" cache directory. openCache opens that cache and releases any decode
 * waiting on it, clearCache deletes and reopens it, and flushCache and closeCache pass through to
 * it. All access to the disk cache and the cacheLoading flag goes through the lock object, so
 * decodeFile blocks until openCache has run once. For each file, a one-byte entry keyed by the
 * hashed path is recorded, and the bitmap is sampled to the fetcher's size and turned upright from
 * its EXIF angle.
 */
package com.tencent.esecuresdk.imagefetch;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.esecuresdk.cache.DiskLruCache;
import com.tencent.esecuresdk.cache.Editor;
import com.tencent.esecuresdk.cache.ImageCache;
import com.tencent.esecuresdk.cache.ImageFetcher;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AlbumImageFetcher extends ImageFetcher {
	private File cacheDir;
	/**
	 * Starts true so decodes wait for the first openCache; ensureCache clears it even when the
	 * cache could not be opened.
	 */
	private boolean cacheLoading = true;
	private final Object lock = new Object();
	private DiskLruCache diskCache;

	/**
	 * Returns the same directory that backs the disk cache.
	 */
	public static String getThumbsPath(Context context) {
		String thumbsPath = ImageCache.getDiskCacheDir(context, "thumbs").getAbsolutePath();
		return thumbsPath;
	}

	public AlbumImageFetcher(Context context, int targetSize) {
		super(context, targetSize);
		initCache(context);
	}

	private void initCache(Context context) {
		this.cacheDir = ImageCache.getDiskCacheDir(context, "thumbs");
	}

	@Override
	protected void openCache() {
		super.openCache();
		ensureCache();
	}

	private void ensureCache() {
		if (!this.cacheDir.exists()) {
			this.cacheDir.mkdirs();
		}
		synchronized (this.lock) {
			// 只有剩余空间足够时才打开磁盘缓存
			if (ImageCache.getUsableSpace(this.cacheDir) > 52428800) {
				try {
					this.diskCache = DiskLruCache.open(this.cacheDir, 1, 1,
							52428800);
				} catch (IOException e) {
					this.diskCache = null;
				}
			}
			// Cleared on every path, whether the open succeeded or not, and waiters are woken, so
			// decodeFile never waits forever on a failed open.
			cacheLoading = false;
			lock.notifyAll();
		}
	}

	@Override
	protected void clearCache() {
		super.clearCache();
		synchronized (this.lock) {
			if (this.diskCache != null && !this.diskCache.isClosed()) {
				try {
					this.diskCache.delete();
				} catch (IOException e) {
					Log.e("AlbumImageFetcher", "" + "clearCacheInternal - " + e);
				}
				this.diskCache = null;
				this.cacheLoading = true;
				ensureCache();
			}
		}
	}

	@Override
	protected void flushCache() {
		super.flushCache();
		synchronized (this.lock) {
			if (this.diskCache != null)
				try {
					this.diskCache.flush();
				} catch (IOException e) {
					Log.e("AlbumImageFetcher", "" + "flush - " + e);
				}
		}
	}

	@Override
	protected void closeCache() {
		super.closeCache();
		synchronized (this.lock) {
			if (this.diskCache != null)
				try {
					if (!this.diskCache.isClosed()) {
						this.diskCache.close();
						// The field is cleared only after a successful close; if close throws, the
						// old reference stays.
						this.diskCache = null;
					}
				} catch (IOException e) {
					Log.e("AlbumImageFetcher", "" + "closeCacheInternal - " + e);
				}
		}
	}

	@Override
	protected Bitmap decodeBitmap(Object data) {
		// String.valueOf turns null data into the path "null".
		return decodeFile(String.valueOf(data));
	}

	private Bitmap decodeFile(String filePath) {
		Bitmap ret = null;
		FileInputStream fd = null;
		FileDescriptor fileDescriptor = null;
		String cacheKey = ImageCache.hashKeyForDisk(filePath);
		OutputStream out = null;
		synchronized (lock) {
			Editor editor = null;
			try {
				// Loops because wait can return spuriously; an interrupt is swallowed and the wait
				// resumes.
				while (cacheLoading)
					try {
						lock.wait();
					} catch (InterruptedException ie) {

					}
				// The file is opened whether or not the cache is; decoding does not need it.
				fd = new FileInputStream(new File(filePath));
				// A missing file throws FileNotFoundException, which is caught below and leaves
				// fileDescriptor null, so the method returns null without decoding.
				fileDescriptor = fd.getFD();
				if (diskCache != null) {
					// 缓存中没有该文件的条目时，写入一个字节的占位条目
					if (diskCache.get(cacheKey) == null) {
						editor = diskCache
								.edit(cacheKey);
						if (editor != null) {
							out = editor.newOutputStream(0);
							out.write(0);
							out.close();
							editor.commit();
						}
						diskCache
								.get(cacheKey);
					}
				}
			} catch (IOException e) {
				Log.e("AlbumImageFetcher", "" + "processBitmap - " + e);
			} catch (IllegalStateException e) {
				Log.e("AlbumImageFetcher", "" + "processBitmap - " + e);
			} finally {
				// Closed here only when no descriptor was obtained; otherwise the stream must stay
				// open until the decode below has read through it.
				if (fileDescriptor == null) {
					if (fd != null)
						try {
							fd.close();
						} catch (IOException e) {
						}
				}
				if (out != null)
					try {
						out.close();
					} catch (IOException e) {
					}
			}
		}
		// Decoding runs outside the lock, so concurrent decodes wait for each other only during
		// the cache bookkeeping.
		if (fileDescriptor != null) {
			ret = decodeSampledBitmapFromDescriptor(fileDescriptor, this.imageWidth, this.imageHeight,
					getImageCache());
			int rotate = BitmapUtils.getExifRotation(filePath);
			// Rotation is applied only for a positive EXIF angle and a decoded bitmap.
			if (rotate > 0 && ret != null) {
				ret = BitmapUtils.rotateBitmap(rotate, ret);
			}
		}
		if (fd != null) {
			try {
				fd.close();
			} catch (IOException e) {
			}
		}
		return ret;
	}
}
