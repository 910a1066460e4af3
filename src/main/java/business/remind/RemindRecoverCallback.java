/*
 * Callback for a recover request, with the remind and any error text.
 */
package business.remind;

import business.remind.data.RemindData;

public interface RemindRecoverCallback {
    void onRecovered(String error, RemindData remindData);
}
