/*
 * Receives a remind's data once it has been loaded.
 */
package business.common;

import business.remind.data.RemindData;

public interface RemindDataListener {
    void accept(RemindData data);
}
