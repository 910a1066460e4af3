/*
 * After a remind is disabled, shows a non-blank error as a toast; otherwise passes the new confirm
 * tip, detail and URL for that id to the main list adapter.
 */
package business.remind.view;

import common.utils.FileTypeUtils;
import business.remind.RemindBackCallback;

class RemindListCallback implements RemindBackCallback {
	final FragmentRemindMain owner;

	RemindListCallback(FragmentRemindMain owner) {
		this.owner = owner;
	}

	@Override
	public void onDisabled(String error,
                           long remindId, String confirmTip,
                           String confirmDetail, String confirmUrl) {
		if (FileTypeUtils.isNotBlank(error)) {
			owner.showToast(error);
		} else {
			owner.remindAdapter.updateRemindState(remindId, confirmTip,
					confirmDetail, confirmUrl);
		}
	}
}
