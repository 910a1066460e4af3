/*
 * Loads a preview bitmap for a FilePreview off the UI thread: doInBackground waits 100 ms and
 * decodes the file at the preview's local path, bounded by the screen size, then onPostExecute
 * swaps the icon for that image on the UI thread.
 */
package common.fileshare;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;
import com.tencent.esecuresdk.imagefetch.DisplayUtils;

class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

	final FilePreview preview;

    ThumbnailTask(FilePreview p) {
        this.preview = p;
    }

	@Override
	protected Bitmap doInBackground(Void... params) {
		return generateThumbnail(params);
	}

	@Override
	protected void onPostExecute(Bitmap thumbnail) {
		showThumbnail(thumbnail);
	}

	/**
	 * 生成缩略图
	 */
	protected Bitmap generateThumbnail(Void... params) {
		// An interrupted sleep is only logged, and decoding still goes ahead.
		try {
			// 延时100ms
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// The screen size bounds the decoded bitmap.
		Point point = new Point(DisplayUtils.getScreenWidth(preview.context), DisplayUtils.getScreenHeight(preview.context));
		return BitmapUtils.decodeSampledRotatedFile(new File(preview.fileData.localPath), point.x, point.y);
	}

	/**
	 * 生成缩略图后显示
	 */
	protected void showThumbnail(Bitmap thumbnail) {
		// A null bitmap leaves the icon showing and pendingOpen unchanged.
		if (thumbnail != null) {
			preview.previewImage.setVisibility(View.VISIBLE);
			preview.imageIcon.setVisibility(View.GONE);
			preview.previewImage.setImageBitmap(thumbnail);
			preview.pendingOpen = true;
		}
	}
}
