package com.tencent.esecuresdk.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tencent.esecuresdk.common.AsyncTask;
import com.tencent.esecuresdk.widget.CachedBitmapDrawable;

import java.lang.ref.WeakReference;

class BitmapWorkerTask extends AsyncTask {

	Object data;
	private final WeakReference imageViewReference;
	final ImageWorker imageWorker ;
	
	public BitmapWorkerTask(ImageWorker worker, Object data, ImageView imageView) {
		this.imageWorker = worker;
		this.data = data;
		imageViewReference = new WeakReference(imageView);
	}

	@Override
	protected Object doInBackground(Object ... params) {
		
		BitmapDrawable drawable = null;
		Bitmap bitmap = null;

		// Wait here if work is paused and the task is not cancelled
		synchronized (imageWorker.pauseWorkLock) {
			while (imageWorker.pauseWork && !isCancelled()) {
				try {
					imageWorker.pauseWorkLock.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		// Decode the bitmap using the ImageWorker unless the task was
		// cancelled, the ImageView was rebound or the "exit early" flag is set
		if (bitmap == null && !isCancelled() && getAttachedImageView() != null && !imageWorker.exitTasksEarly) {
			bitmap = imageWorker.processBitmap(data);
		}

		// If the bitmap was processed and the image cache is available, then
		// add the processed
		// bitmap to the cache for future use.
		if (bitmap != null) {
			drawable = new CachedBitmapDrawable(imageWorker.resources, bitmap);
			if (imageWorker.cache != null) {
				// The cache is filled on the worker thread before the cancel check in
				// attachDrawable, so a cancelled task can still populate the cache.
				imageWorker.cache.put(data, drawable); 
			}
		}

		return drawable;
	}

	/**
	 * Once the image is processed, associates it to the imageView
	 */
	@Override
	protected void onPostExecute(Object result) {
		BitmapDrawable drawable = (BitmapDrawable) result;
		// Results from cancelled tasks, or after exitTasksEarly is set, are discarded.
		if (isCancelled() || imageWorker.exitTasksEarly) {
			drawable = null;
		}

		final ImageView imageView = getAttachedImageView();
		if (drawable != null && imageView != null) {
			imageWorker.setImageDrawableWithFade(imageView, drawable);
		}
	}
	
	@Override
	protected void onCancelledWithResult(Object drawable) {
		super.onCancelledWithResult(drawable);
		// Wakes every task waiting on the lock so a cancelled one can leave the pause loop.
		synchronized (imageWorker.pauseWorkLock) {
			imageWorker.pauseWorkLock.notifyAll();
		}
	}

	/**
	 * Returns the ImageView associated with this task as long as the ImageView's
	 * task still points to this task as well. Returns null otherwise.
	 */
	private ImageView getAttachedImageView() {
		final ImageView imageView = (ImageView) imageViewReference.get();
		final BitmapWorkerTask bitmapWorkerTask = ImageWorker.getBitmapWorkerTask(imageView);

		// The identity check keeps a recycled view from receiving an image meant for its previous
		// item.
		if (this == bitmapWorkerTask) {
			return imageView;
		}

		return null;
	}
}
