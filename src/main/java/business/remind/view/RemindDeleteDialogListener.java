/*
 * Callback for the delete confirmation dialog: only a Confirm result deletes the remind by its id,
 * reporting the outcome to the main fragment's swipe listener; any other result is ignored.
 */
package business.remind.view;

import business.remind.RemindManager;
import business.remind.data.RemindData;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;

class RemindDeleteDialogListener  implements ConfirmCancelCallback{
	final RemindSwipeMenuListener parent;
	final RemindData data;
	
	RemindDeleteDialogListener(RemindSwipeMenuListener parent, RemindData remindData){
		this.parent = parent;
		this.data = remindData;
	}

	@Override
	public void onResult(ConfirmCancelDialogResult result) {
		if(result.equals(ConfirmCancelDialogResult.Confirm)){
			RemindManager.getInstance().deleteShare(data.remindId, parent.fragment.swipeListener);
		}
	}
}
