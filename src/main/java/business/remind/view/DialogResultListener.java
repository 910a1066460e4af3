package business.remind.view;

import android.content.DialogInterface;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;

/**
 * One button of FragmentRemindView's non-cancelable dialog: hands its result to the callback.
 */
class DialogResultListener implements DialogInterface.OnClickListener {
	final ConfirmCancelCallback callback;
	final ConfirmCancelDialogResult result;

	DialogResultListener(ConfirmCancelCallback callback, ConfirmCancelDialogResult result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onResult(result);
	}
}
