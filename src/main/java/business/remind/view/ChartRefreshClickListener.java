/*
 * Any click on the attached view opens the score view's detail.
 */
package business.remind.view;

import android.view.View;

class ChartRefreshClickListener implements View.OnClickListener {
	final RemindScoreView view;

	ChartRefreshClickListener(RemindScoreView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.openDetail();
	}
}
