/*
 * Sends the fragment's current remind for confirmation when tapped; ConfirmRemindCallback applies
 * whatever comes back.
 */
package business.remind.view;

import android.view.View;

import business.remind.RemindManager;

class ConfirmRemindClickListener implements View.OnClickListener {
	final FragmentRemindView view;

	ConfirmRemindClickListener(FragmentRemindView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		RemindManager.getInstance().confirmShare(view.remindData,
				new ConfirmRemindCallback(this));
	}
}
