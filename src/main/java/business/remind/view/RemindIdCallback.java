/*
 * After a delete request, shows a non-blank error as a toast; otherwise removes the remind with
 * that id from the main list adapter.
 */
package business.remind.view;

import common.utils.FileTypeUtils;
import business.remind.RemindDeleteCallback;

class RemindIdCallback implements RemindDeleteCallback {
	final FragmentRemindMain owner;

	RemindIdCallback(FragmentRemindMain owner) {
		this.owner = owner;
	}

	@Override
	public void onDeleted(String error, long remindId) {
		if (FileTypeUtils.isNotBlank(error)) {
			owner.showToast(error);
		} else {
			owner.remindAdapter.removeRemind(remindId);
		}
	}
}
