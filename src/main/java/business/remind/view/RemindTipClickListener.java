/*
 * Opens the tip URL in the app launcher page. While the hot marker is flagged, a click first hides
 * it and clears the flag both in settings and on the fragment, so later clicks skip that step.
 */
package business.remind.view;

import android.view.View;

import common.sp.SettingSP;

import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

class RemindTipClickListener implements View.OnClickListener{

	final FragmentRemindMain fragment;
	final String tipUrl;
	RemindTipClickListener(FragmentRemindMain f,String tipUrl){
		this.fragment = f;
		this.tipUrl = tipUrl;
	}

	@Override
	public void onClick(View v) {
		if(fragment.operaHotFlag){
			SettingSP.setOperaHot(false);
			fragment.operaHotFlag = false;
			fragment.operaHot.setVisibility(View.GONE);
		}
		JsHandlerEntry jsEntry = new JsHandlerEntry();
		jsEntry.callbackName = tipUrl;
		fragment.openPage(jsEntry, FragmentAppLauncher.class);
	}
	
}
