/*
 * Handles a click on a list row's status button: when the row's remind has a non-blank confirm
 * URL, it opens that URL in the app launcher page.
 */
package business.remind.view;

import android.view.View;

import business.remind.data.RemindData;

import common.utils.FileTypeUtils;

import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

class RemindAdapterClickListener implements View.OnClickListener{

	final RemindListAdapter adapter;
	final RemindData data;
	RemindAdapterClickListener(RemindListAdapter a,RemindData data){
		this.adapter = a;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		if(FileTypeUtils.isNotBlank(data.confirmUrl)){
			JsHandlerEntry jsEntry = new JsHandlerEntry();
			// The URL travels in callbackName with an empty methodName; a blank confirmUrl makes
			// the click do nothing.
			jsEntry.methodName = "";
			jsEntry.callbackName = data.confirmUrl;
			adapter.fragment.openPage(jsEntry,FragmentAppLauncher.class);
		}
	}
	
}
