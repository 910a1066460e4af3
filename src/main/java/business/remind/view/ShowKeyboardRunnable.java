package business.remind.view;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * Runs after consent: refocuses the input, restores its focusability and opens the soft keyboard
 * for it.
 */
class ShowKeyboardRunnable implements Runnable {
	final CommentPermissionDialogListener parent;

	ShowKeyboardRunnable(CommentPermissionDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.inputView.requestFocus();
		parent.inputView.setFocusable(true);
		parent.inputView.setFocusableInTouchMode(true);
		((InputMethodManager) parent.parent.view.activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE))
				.showSoftInput(parent.inputView, 0);
	}
}
