/*
 * Names of the three chart tabs; ChartView reports the executive one to its listener.
 */
package business.personal.view;

public enum ChartType {
    chart_my_assigned,
    chart_my_executive,
    chart_my_response
}
