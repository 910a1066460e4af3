/*
 * Callback for a single-share fetch, with return code, message and remind.
 */
package business.remind;

import business.remind.data.RemindData;

public interface SpecGetCallback {
    void onSpecLoaded(String error, int retCode, String retMessage, RemindData remindData);
}
