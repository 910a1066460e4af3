/*
 * Callback for a confirm request, with the server's return code and message.
 */
package business.remind;

import business.remind.data.RemindData;

public interface RemindConfirmCallback {
    void onConfirmed(String error, int retCode, String retMessage, RemindData remindData);
}
