/*
 * Refreshes the confirmer page after a remind reload by copying the confirmation flag and the read
 * and confirmed member id lists into the existing remindData.
 */
package business.remind.view;

import android.text.TextUtils;

import business.remind.SpecGetCallback;
import business.remind.data.RemindData;

class RemindUpdateCallback implements SpecGetCallback {
	final RemindLoadRunnable parent;

	RemindUpdateCallback(RemindLoadRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onSpecLoaded(String error, int errCode, String errMsg,
                             RemindData data) {
		parent.confirmer.hideLoading();
		if (TextUtils.isEmpty(error)) {
			if (data != null) {
				parent.confirmer.remindData.confirmedSelf = data.confirmedSelf;
				parent.confirmer.remindData.readedMemberIds = data.readedMemberIds;
				parent.confirmer.remindData.confirmMemberIds = data.confirmMemberIds;
			}
			// Views are refreshed whenever there is no error, even if data is null.
			parent.confirmer.refreshViews();
		} else {
			parent.confirmer.showToast(error);
		}
	}
}
