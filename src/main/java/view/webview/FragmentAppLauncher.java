package view.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.smd.R;

import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.topbar.ESecureTopbar;

/**
 * A web page in the app: title and URL from its JsHandlerEntry. The page's script calls
 * window.smd.call(method, json), which reaches the entry's handler on the UI thread.
 */
public class FragmentAppLauncher extends BaseFragment {
	JsHandlerEntry entry;
	WebView webView;
	private ESecureTopbar topbar;

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_app_launcher, container, false);
			topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
			webView = (WebView) contentView.findViewById(R.id.webview);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (isEntryHost(url))
						return false;
					// other sites open in the browser, away from the page's bridge
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				}
			});
			webView.addJavascriptInterface(new JsBridgeInterface(this), "smd");
		} else {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)
				parent.removeViewInLayout(contentView);
		}
		return contentView;
	}

	@Override
	public void onArgumentsReady() {
		super.onArgumentsReady();
		if (args instanceof JsHandlerEntry) {
			entry = (JsHandlerEntry) args;
			topbar.setTitle(entry.methodName);
			webView.loadUrl(entry.callbackName);
		}
	}

	private boolean isEntryHost(String url) {
		if (entry == null || entry.callbackName == null || url == null)
			return false;
		String host = Uri.parse(entry.callbackName).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
	}

	@Override
	public PopRequest getBackTarget() {
		return entry != null && entry.handler != null ? entry.handler.handleBack() : super.getBackTarget();
	}
}
