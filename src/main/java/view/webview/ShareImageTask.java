package view.webview;

import android.app.Activity;
import android.os.AsyncTask;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import common.config.AppConfig;
import common.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares a web page through the sign-in app, with the picture at the execute() URL as its
 * thumbnail (none when it can't be loaded). scene "wx" sends to a chat, any other to the timeline.
 */
public class ShareImageTask extends AsyncTask<String, Void, byte[]> {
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
	protected byte[] doInBackground(String... urls) {
		try {
			InputStream in = new URL(urls[0]).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			LogUtils.info("ShareImageTask", "no thumbnail: " + e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(byte[] thumb) {
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = pageUrl;
		WXMediaMessage message = new WXMediaMessage(page);
		message.title = title;
		message.description = description;
		message.thumbData = thumb;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = "wx".equals(scene) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		AppConfig.wxApi.sendReq(req);
	}
}
