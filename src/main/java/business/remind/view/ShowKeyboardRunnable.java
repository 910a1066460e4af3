package business.remind.view;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * Runs after consent: restores the input's focusability, refocuses it and opens the soft keyboard
 * for it.
 */
class ShowKeyboardRunnable implements Runnable {
	final CommentPermissionDialogListener parent;

	ShowKeyboardRunnable(CommentPermissionDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.inputView.setFocusable(true);
		parent.inputView.setFocusableInTouchMode(true);
		parent.inputView.requestFocus();
		((InputMethodManager) parent.parent.view.activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE))
				.showSoftInput(parent.inputView, 0);
	}
}
