/*
 * Callback that receives a remind's comments, or null with an error text.
 */
package business.remind;

import java.util.ArrayList;

public interface CommentListCallback {
    void onCommentsLoaded(String error, ArrayList comments);
}
