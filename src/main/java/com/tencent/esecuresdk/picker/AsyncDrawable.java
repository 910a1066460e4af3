/*
 * Placeholder drawable holding a weak link to the BitmapWorkerTask loading into its ImageView.
 * ImageWorker uses it to find, and cancel, the pending task from the view's drawable, and the
 * drawable does not keep the task alive.
 */
package com.tencent.esecuresdk.picker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class AsyncDrawable extends BitmapDrawable {
	
	private final WeakReference workerReference;

	public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
		super(res, bitmap);
		workerReference = new WeakReference(bitmapWorkerTask);
	}

	public BitmapWorkerTask getBitmapWorkerTask() {
		// Returns null once the task has been garbage-collected.
		return (BitmapWorkerTask) workerReference.get();
	}
}
