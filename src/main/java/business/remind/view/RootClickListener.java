/*
 * Hides the soft keyboard on a tap, but only when the tapped view has the root id.
 */
package business.remind.view;

import android.view.View;

import com.tencent.smd.R;

class RootClickListener implements View.OnClickListener {
	final FragmentRemindView view;

	RootClickListener(FragmentRemindView view) {
		this.view = view;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.root) {
			view.hideKeyboard(v);
		}
	}
}
