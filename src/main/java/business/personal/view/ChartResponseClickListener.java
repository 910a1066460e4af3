/*
 * Click handler for the response chart tab. It first tells any registered chart-type listener,
 * with a null message, and then switches the chart only when the clicked view's id differs from
 * the current chart type.
 */
package business.personal.view;

import android.view.View;

class ChartResponseClickListener implements View.OnClickListener {
    final ChartView chartView;

    ChartResponseClickListener(ChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void onClick(View v) {
        if (null != chartView.listener) {
            chartView.listener.onChartTypeSelected(ChartType.chart_my_response, null);
        }
        if (chartView.chartType != v.getId()) {
            chartView.switchChartType(v.getId());
        }
    }
}
