/*
 * Applies a loaded remind to the detail fragment, or a deletion dialog or error toast.
 */
package business.remind.view;

import android.text.TextUtils;

import business.remind.SpecGetCallback;
import business.remind.data.RemindData;

class RemindDataCallback implements SpecGetCallback {
	final FragmentRemindView view;
	final long remindId;

	RemindDataCallback(FragmentRemindView view, long remindId) {
		this.view = view;
		this.remindId = remindId;
	}

	@Override
	public void onSpecLoaded(String error, int errCode, String errMsg,
                             RemindData data) {
		view.hideLoading();
		// error code for a remind that has been deleted
		if (errCode == -8000000) {
			view.showNonCancelableDialog("提示", errMsg, "关闭", null,
					new DeleteRemindDialogListener(this));
		} else if (TextUtils.isEmpty(error)) {
			// Null data with no error changes nothing.
			if (data != null) {
				// The first load binds the whole remind; later loads only refresh the confirmation
				// flag and the read and confirmed counts, keeping the other fields.
				if (view.remindData == null) {
					view.remindData = data;
					view.bindRemindData();
				} else {
					view.remindData.confirmedSelf = data.confirmedSelf;
					view.remindData.readedCount = data.readedCount;
					view.remindData.confirmedCount = data.confirmedCount;
					view.showConfirmedSummary();
				}
			}
		} else {
			view.showToast(error);
		}
	}
}
