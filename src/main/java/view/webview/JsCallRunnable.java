package view.webview;

import org.json.JSONException;
import org.json.JSONObject;

import common.utils.LogUtils;

/**
 * One JS call of a page, run on the UI thread by the page's handler. Bad JSON is logged and
 * dropped.
 */
class JsCallRunnable implements Runnable {
	final FragmentAppLauncher launcher;
	final String method;
	final String json;

	JsCallRunnable(FragmentAppLauncher launcher, String method, String json) {
		this.launcher = launcher;
		this.method = method;
		this.json = json;
	}

	@Override
	public void run() {
		if (launcher.entry == null || launcher.entry.handler == null) return;
		try {
			launcher.entry.handler.callJsMethod(method, new JSONObject(json == null ? "{}" : json));
		} catch (JSONException e) {
			LogUtils.error("FragmentAppLauncher", "bad js call " + method + ": " + e.getMessage());
		}
	}
}
