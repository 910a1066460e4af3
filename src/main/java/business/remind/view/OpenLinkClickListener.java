/*
 * Opens the remind's confirm URL in the app launcher page, passing the URL as callbackName with an
 * empty method name.
 */
package business.remind.view;

import android.view.View;

import common.utils.FileTypeUtils;
import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

class OpenLinkClickListener implements View.OnClickListener {
	final FragmentRemindView view;

	OpenLinkClickListener(FragmentRemindView view) {
		this.view = view;
	}

	public void onClick(View v) {
		// Does nothing when the confirm URL is blank.
		if (FileTypeUtils.isNotBlank(view.remindData.confirmUrl)) {
			JsHandlerEntry entry = new JsHandlerEntry();
			entry.methodName = "";
			entry.callbackName = view.remindData.confirmUrl;
			view.openPage(entry, FragmentAppLauncher.class);
		}
	}
}
