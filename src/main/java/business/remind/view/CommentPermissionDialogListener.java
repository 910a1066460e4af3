/*
 * Handles the answer to the consent dialog that is raised when the comment input gains focus.
 */
package business.remind.view;

import android.view.View;

import common.sp.SettingSP;
import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;

class CommentPermissionDialogListener implements ConfirmCancelCallback {
	final CommentFocusListener parent;
	final View inputView;

	CommentPermissionDialogListener(CommentFocusListener parent, View inputView) {
		this.parent = parent;
		this.inputView = inputView;
	}

	@Override
	public void onResult(ConfirmCancelDialogResult result) {
		if (result.equals(ConfirmCancelDialogResult.Cancel)) {
			// On Cancel the consent is kept in both the fragment flag and settings, and the
			// keyboard is opened 50 ms later through the shared handler.
			parent.view.settingFlag = true;
			SettingSP.setCommentWarnShowed(true);
			FragmentRemindView.handler.postDelayed(new ShowKeyboardRunnable(this),50);
		} else {
			// Otherwise the keyboard is not opened, and only the input's focusable flags are
			// reset.
			inputView.setFocusable(false);
			inputView.setFocusableInTouchMode(true);
		}
	}
}
