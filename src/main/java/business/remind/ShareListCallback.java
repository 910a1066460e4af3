/*
 * Callback given a page of parsed reminds, or null with an error.
 */
package business.remind;

import java.util.ArrayList;

public interface ShareListCallback {
    void onShareListLoaded(String error, ArrayList reminds);
}
