/*
 * Runs on the looper it is given and shows the bitmap once ImageDownloadRunnable posts the view's
 * loadedWhat message.
 */
package business.remind.view;

import android.os.Looper;
import android.widget.ImageView;

import application.App;
import common.utils.LogUtils;

class ImageLoadHandler extends android.os.Handler {
	final UrlImageView view;

	ImageLoadHandler(UrlImageView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		if (view.loadedWhat == msg.what) {
			if (view.bitmap != null) {
				// A bitmap wider or taller than the screen switches the view to matrix scaling
				// with adjusted bounds before it is set.
				if (view.bitmap.getWidth() > App.SCREEN_WIDTH
						|| view.bitmap.getHeight() > App.SCREEN_HEIGHT) {
					view.setScaleType(ImageView.ScaleType.MATRIX);
					view.setAdjustViewBounds(true);
				}
				view.setImageBitmap(view.bitmap);
			} else {
				LogUtils.info("AsyncImageLoader", "图片从本地路径:加载失败");
			}
		}
	}
};
