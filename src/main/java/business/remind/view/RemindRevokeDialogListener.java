/*
 * Callback for the revoke confirmation dialog: only a Confirm result disables the remind's share
 * by id, reporting back through the main fragment's item listener; any other result does nothing.
 */
package business.remind.view;

import business.remind.RemindManager;
import business.remind.data.RemindData;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;

class RemindRevokeDialogListener implements ConfirmCancelCallback{
	final RemindSwipeMenuListener parent;
	final RemindData data;
	
	RemindRevokeDialogListener(RemindSwipeMenuListener parent, RemindData remindData){
		this.parent = parent;
		this.data = remindData;
	}

	@Override
	public void onResult(ConfirmCancelDialogResult result) {
		if(result.equals(ConfirmCancelDialogResult.Confirm)){
			RemindManager.getInstance().disableShare(data.remindId, parent.fragment.itemListener);
		}
	}
}
