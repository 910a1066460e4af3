/*
 * Callback interface that is told whether a push token report to the server succeeded.
 */
package common.xgservice;

/**
 * 上报回调
 */
public interface ReportListener {
    void onReport(Boolean isSuccess);
}
