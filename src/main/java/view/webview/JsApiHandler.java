package view.webview;

import org.json.JSONObject;

import view.fragment.PopRequest;

/**
 * Native side of a web page: gets the page's JS calls and says where back goes.
 */
public interface JsApiHandler {
	/** The back target of the page, or null for one page back. */
	PopRequest handleBack();

	/** False when the method is not one this handler knows. */
	boolean callJsMethod(String method, JSONObject data);
}
