package business.remind.view;

import android.view.View;

/**
 * The confirm summary of the detail opens who read and who confirmed.
 */
class ShowConfirmerClickListener implements View.OnClickListener {
	final FragmentRemindView view;

	ShowConfirmerClickListener(FragmentRemindView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.openPage(view.remindData, FragmentConfirmer.class);
	}
}
