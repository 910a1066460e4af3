/*
 * Updates the personal fragment's chart header when the chart type changes. Each known type gets a
 * fixed title. Only the executive type shows the subtitle, filled from the message, and the
 * redirect row; the two recent-items types hide both.
 */
package business.personal.view;

import android.view.View;

class ChartTypeTitleUpdater implements ChartTypeListener {
    final FragmentPersonal personal;

    ChartTypeTitleUpdater(FragmentPersonal personal) {
        this.personal = personal;
    }

    @Override
    public void onChartTypeSelected(ChartType chartType, String message) {
        switch (chartType) {
            case chart_my_executive:
                personal.chartTitle.setText("最近一周执行力得分");
                // The subtitle text comes only from the message here; the response and assigned
                // listeners pass null, but their branches hide the subtitle anyway.
                personal.chartSubTitle.setText(message);
                personal.chartSubTitle.setVisibility(View.VISIBLE);
                personal.chartRedirectLayout.setVisibility(View.VISIBLE);
                break;
            case chart_my_response:
                personal.chartTitle.setText("最近7条接收响应情况");
                personal.chartSubTitle.setVisibility(View.GONE);
                personal.chartRedirectLayout.setVisibility(View.GONE);
                break;
            case chart_my_assigned:
                personal.chartTitle.setText("最近7条交办情况");
                personal.chartSubTitle.setVisibility(View.GONE);
                personal.chartRedirectLayout.setVisibility(View.GONE);
                break;
            // Any other chart type leaves the header unchanged.
            default:
                break;
        }
    }
}
