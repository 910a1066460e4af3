/*
 * Callback told when an add-comment request finishes, with any error text.
 */
package business.remind;

import business.remind.data.RemindComment;
import business.remind.data.RemindData;

public interface CommentAddCallback {
    void onCommentAdded(String error, RemindData remindData, RemindComment remindComment);
}
