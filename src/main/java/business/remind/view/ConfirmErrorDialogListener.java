/*
 * After the dialog for a failed confirmation closes, leaves the remind page the same way whichever
 * button was pressed.
 */
package business.remind.view;

import business.remind.RemindManager;
import business.remind.data.RemindKey;
import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;
import view.fragment.PopRequest;

class ConfirmErrorDialogListener implements ConfirmCancelCallback {
	final ConfirmRemindCallback parent;
	final int errorCode;
	final long remindId;

	ConfirmErrorDialogListener(ConfirmRemindCallback parent, int errorCode,
			long remindId) {
		this.parent = parent;
		this.errorCode = errorCode;
		this.remindId = remindId;
	}

	@Override
	public void onResult(ConfirmCancelDialogResult result) {
		// error code for a remind that has been deleted
		if (errorCode == -8000000) {
			RemindManager.getInstance().removeLocal(remindId);
		}
		// resultState is set before back() so the PopRequest naming this remind is in place when
		// the page closes.
		parent.parent.view.resultState = new PopRequest(
				new RemindKey(remindId));
		parent.parent.view.activity.back();
	}
}
