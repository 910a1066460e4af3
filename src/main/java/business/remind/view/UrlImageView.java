package business.remind.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows a picture downloaded from imageUrl and cached at fallbackUrl.
 * ImageDownloadRunnable fetches and decodes it; ImageLoadHandler sets it on the main looper.
 */
public class UrlImageView extends ImageView {
	String imageUrl;
	String fallbackUrl;
	Bitmap bitmap;
	int loadedWhat = 1;
	Handler handler = new ImageLoadHandler(this, Looper.getMainLooper());

	public UrlImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Null when the file is missing or not an image. */
	Bitmap loadImageFromLocalPath(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
