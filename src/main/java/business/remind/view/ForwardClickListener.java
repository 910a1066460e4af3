/*
 * A click here only hides the soft keyboard for the tapped view.
 */
package business.remind.view;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	final FragmentRemindView view;

	ForwardClickListener(FragmentRemindView view) {
		this.view = view;
	}

	public void onClick(View v) {
		view.hideKeyboard(v);
	}
}
