/*
 * Callback for a delete request, giving any error text and the remind id.
 */
package business.remind;

public interface RemindDeleteCallback {
    void onDeleted(String error, long remindId);
}
