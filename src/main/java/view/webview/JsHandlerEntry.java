package view.webview;

/**
 * What FragmentAppLauncher opens: methodName is the page title, callbackName the URL, handler
 * (may be null) what the page's JS calls reach.
 */
public class JsHandlerEntry {
	public String methodName;
	public String callbackName;
	public JsApiHandler handler;
}
