/*
 * Used when loading a remind reports it deleted. Whatever the dialog result, it removes the local
 * copy, records a PopRequest for this id and leaves the page.
 */
package business.remind.view;

import business.remind.RemindManager;
import business.remind.data.RemindKey;
import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;
import view.fragment.PopRequest;

class DeleteRemindDialogListener implements ConfirmCancelCallback {
	final RemindDataCallback parent;

	DeleteRemindDialogListener(RemindDataCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(ConfirmCancelDialogResult result) {
		RemindManager.getInstance().removeLocal(parent.remindId);
		parent.view.resultState = new PopRequest(new RemindKey(parent.remindId));
		parent.view.activity.back();
	}
}
