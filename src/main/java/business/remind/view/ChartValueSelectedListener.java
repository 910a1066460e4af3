/*
 * Routes both chart selection callbacks to the score view's detail.
 */
package business.remind.view;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

class ChartValueSelectedListener implements OnChartValueSelectedListener {
	final RemindScoreView view;

	ChartValueSelectedListener(RemindScoreView view) {
		this.view = view;
	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		view.openDetail();
	}

	/**
	 * Clearing the selection also opens the detail, so both callbacks lead to the same place.
	 */
	@Override
	public void onNothingSelected() {
		view.openDetail();
	}
}
