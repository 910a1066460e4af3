/*
 * Callback told which chart type was picked, together with an optional message.
 */
package business.personal.view;

public interface ChartTypeListener {
    void onChartTypeSelected(ChartType chartType, String message);
}
