/*
 * Fetches the image at the view's imageUrl into the local path stored in fallbackUrl, unless that
 * file already exists. It then decodes the file into the view's bitmap field and sends loadedWhat
 * to the view's handler, which displays it. Failures are logged and send no message.
 */
package business.remind.view;

import android.os.Message;

import common.config.AppConfig;
import common.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadRunnable implements Runnable {
	final UrlImageView view;

	ImageDownloadRunnable(UrlImageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		InputStream inStream = null;
		try {
			URL url = new URL(view.imageUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.connect();
			inStream = conn.getInputStream();
			// The cache file is checked only after the request has connected.
			File file = new File(view.fallbackUrl);
			if (!file.exists()) {
				File directory = new File(AppConfig.appImageCacheDir);
				// mkdir creates only the last directory level of the cache path.
				if (!directory.exists())
					directory.mkdir();
				RandomAccessFile outStream = new RandomAccessFile(file, "rw");
				try {
					byte[] buffer = new byte[1024];
					int len = -1;
					while ((len = inStream.read(buffer)) != -1) {
						outStream.write(buffer, 0, len);
					}
				} catch (Exception e) {
					try {
						outStream.close();
					} catch (IOException ignored) {
					}
					file.delete();
					throw e;
				}
				outStream.close();
				inStream.close();
			}
			// Reached both after a download and when the file already existed; a null result is
			// reported by the handler.
			view.bitmap = view.loadImageFromLocalPath(view.fallbackUrl);
			Message message = new Message();
			message.what = view.loadedWhat;
			view.handler.sendMessage(message);
		} catch (Exception e) {
			LogUtils.info("AsyncImageLoader", "加载图片失败:" + e.getMessage());
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException ignored) {
				}
			}
			if (conn != null)
				conn.disconnect();
		}
	}
}
