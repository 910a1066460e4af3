/*
 * Handles the result of a share confirmation on the file detail page.
 */
package business.remindfile.view;

import business.remind.RemindConfirmCallback;
import business.remind.data.RemindData;

import common.utils.FileTypeUtils;

import view.fragment.PopRequest;

class RemindRefreshCallback implements RemindConfirmCallback{
	
	final FileDetailShareCallback callback;
	
	RemindRefreshCallback(FileDetailShareCallback callback){
		this.callback = callback;
	}

	@Override
	public void onConfirmed(String sign, int errCode, String msg,
			RemindData remindData) {
		// Only a blank sign sets the back target, so leaving the page asks it to refresh the
		// detail view.
		if(FileTypeUtils.isBlank(sign)){
			callback.fragment.refreshFragment = new PopRequest("REFRESH_DETAIL_VIEW");
		}
	}
}
