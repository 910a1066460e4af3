/*
 * Hint for an add-comment request: the request id that finds its callback, plus the remind and the
 * comment.
 */
package business.remind;

import business.remind.data.RemindData;

class PendingComment {
    public Object comment;
    public RemindData data;
    public String requestId;

    public PendingComment(String requestId, RemindData remind, Object object) {
        this.requestId = requestId;
        this.comment = object;
        this.data = remind;
    }
}
