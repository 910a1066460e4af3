/*
 * Click handler that switches the chart to the type given by the clicked view's id, and skips the
 * switch when that id is already the current type.
 */
package business.personal.view;

import android.view.View;

class ChartIdClickListener implements View.OnClickListener {
    final ChartView chartView;

    ChartIdClickListener(ChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void onClick(View v) {
        if (chartView.chartType != v.getId()) {
            chartView.switchChartType(v.getId());
        }
    }
}
