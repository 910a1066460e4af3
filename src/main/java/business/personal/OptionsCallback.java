/*
 * Receives an error string and the options list from a settings response.
 */
package business.personal;

import java.util.ArrayList;

public interface OptionsCallback {
    void onOptions(String error, ArrayList options);
}
