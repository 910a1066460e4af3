package view.webview;

import android.webkit.JavascriptInterface;

/**
 * The object a page's script sees as window.smd. Calls come on the WebView's own thread and are
 * handed to the UI thread.
 */
class JsBridgeInterface {
	final FragmentAppLauncher launcher;

	JsBridgeInterface(FragmentAppLauncher launcher) {
		this.launcher = launcher;
	}

	@JavascriptInterface
	public void call(String method, String json) {
		FragmentAppLauncher.handler.post(new JsCallRunnable(launcher, method, json));
	}
}
