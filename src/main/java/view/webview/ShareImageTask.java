package view.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import common.utils.LogUtils;
import common.utils.ShareUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * Shares a web page through the sign-in app, with the picture at the execute() URL as its
 * thumbnail (none when it can't be loaded). scene "wx" sends to a chat, any other to the timeline.
 */
public class ShareImageTask extends AsyncTask<String, Void, Bitmap> {
	final String scene;
	final String title;
	final String description;
	final String pageUrl;
	final Activity activity;

	public ShareImageTask(String scene, String title, String description, String pageUrl, Activity activity) {
		this.scene = scene;
		this.title = title;
		this.description = description;
		this.pageUrl = pageUrl;
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			InputStream in = new URL(urls[0]).openStream();
			Bitmap thumb = BitmapFactory.decodeStream(in);
			in.close();
			return thumb;
		} catch (Exception e) {
			LogUtils.info("ShareImageTask", "no thumbnail: " + e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap thumb) {
		ShareUtils.share(activity, title, description, pageUrl, !"wx".equals(scene), thumb);
	}
}
