/*
 * Callback given the created remind, or the unchanged one with an error.
 */
package business.remind;

import business.remind.data.RemindData;

public interface RemindAddCallback {
    void onAdded(String error, RemindData remindData);
}
