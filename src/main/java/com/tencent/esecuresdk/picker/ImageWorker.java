package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.tencent.esecuresdk.cache.ImageCache;
import com.tencent.esecuresdk.common.AsyncTask;
import com.tencent.esecuresdk.imagefetch.DescriptorUtils;

/**
 * This class wraps up completing some arbitrary long running work when loading
 * a bitmap to an ImageView. It handles things like using a memory cache,
 * running the work in a background thread and setting a placeholder
 * image.
 */
public abstract class ImageWorker {

	protected Resources resources;
	private boolean fadeIn = true;
	protected Bitmap loadingBitmap;
	ImageCache cache;
	// Set this to true to stop all background work
	boolean exitTasksEarly = false;

	/**
	 * Tasks block on pauseWorkLock while this is true. Clearing it needs a notifyAll on that lock
	 * to wake them.
	 */
	protected boolean pauseWork = false;
	protected final Object pauseWorkLock = new Object();

	protected ImageWorker(Context context) {
		resources = context.getResources();
		// The cache is a shared singleton, so all workers see the same entries.
		cache = ImageCache.getInstance();
	}

	/**
	 * Load an image specified by the data parameter into an ImageView (override
	 * {@link ImageWorker#processBitmap(Object)} to define the processing
	 * logic). If the image is found in the memory cache, it is set immediately,
	 * otherwise an {@link AsyncTask} will be created to asynchronously load the
	 * bitmap.
	 * 
	 * @param data
	 *            The URL (for remote images) or image path (for local urls) of
	 *            the image to load into an ImageView.
	 * @param imageView
	 *            The ImageView to bind the specified image to.
	 */
	public void loadImage(Object data, ImageView imageView) {
		// Null data leaves the image view unchanged.
		if (data == null) {
			return;
		}

		BitmapDrawable value = null;
		//process URI and get the cached key
		String key = DescriptorUtils.cacheKey(data);
		
		// Lookup uses cacheKey(data), while BitmapWorkerTask stores the result under data itself.
		if (cache != null) {
			value = cache.get(key);
		}

		if (value != null) {
			// Bitmap found in memory cache
			Log.d("MemoryImageWorker", "hit memory cache:" + key);
			imageView.setImageDrawable(value);
		} else if (cancelPotentialWork(data, imageView)) {
			final BitmapWorkerTask task = new BitmapWorkerTask(this, data, imageView);
			// The placeholder carries the task. This lets later loads find and cancel it, and lets
			// the task check that it still owns the view.
			final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, loadingBitmap, task);
			imageView.setImageDrawable(asyncDrawable);

			task.executeOnExecutor(AsyncTask.fixedExecutor, new Void[0]);
		}
	}

	/**
	 * Subclasses should override this to define any processing work that must
	 * happen to produce the final bitmap. This will be executed in a background
	 * thread and be long running. For example, you could resize a large bitmap
	 * here, or pull down an image from the network.
	 * 
	 * @param data
	 *            The item passed to loadImage
	 * @return The processed bitmap
	 */
	public abstract Bitmap processBitmap(Object data);

	/**
	 * Returns true if the current download has been canceled or if there was no
	 * download in progress on this image view. Returns false if the download in
	 * progress deals with the same url. The download is not stopped in that
	 * case.
	 */
	public static boolean cancelPotentialWork(Object data, ImageView imageView) {
		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

		if (bitmapWorkerTask != null) {
			final Object bitmapData = bitmapWorkerTask.data;
			// If bitmapData is not yet set or it differs from the new data
			if (bitmapData == null || !bitmapData.equals(data)) {
				// Cancel previous task
				bitmapWorkerTask.cancel(true);
				Log.d("MemoryImageWorker", "cancelPotentialWork - cancelled work for " + data);
			} else {
				// The same work is already in progress
				return false;
			}
		}
		// No task associated with the ImageView, or an existing task was
		// cancelled
		return true;
	}

	/**
	 * @param imageView
	 *            Any imageView
	 * @return Retrieve the currently active work task (if any) associated with
	 *         this imageView. null if there is no such task.
	 */
	 static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		}
		return null;
	}

	/**
	 * Called when the processing is complete and the final drawable should be
	 * set on the ImageView.
	 * 
	 * @param imageView
	 * @param drawable
	 */
	void setImageDrawableWithFade(ImageView imageView, Drawable drawable) {
		// Cross-fades from transparent to the image over 200 ms, with the loading bitmap set as
		// background.
		if (fadeIn) {
			// Transition drawable with a transparent drawable and the final
			// drawable
			final TransitionDrawable td = new TransitionDrawable(new Drawable[] { new ColorDrawable(android.graphics.Color.TRANSPARENT), drawable });
			// Set background to loading bitmap
			imageView.setBackgroundDrawable(new BitmapDrawable(resources, loadingBitmap));
			imageView.setImageDrawable(td);
			td.startTransition(200);
		} else {
			imageView.setImageDrawable(drawable);
		}
	}
	
	
}
