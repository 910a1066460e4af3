/*
 * Finishes an add-comment request. The hint is the PendingComment built by addComment. The reply's
 * comment id and score gain are written onto its comment and remind, which are stored when no
 * error text came. Both are then handed to the callback kept under the pending request id.
 */
package business.remind;

import business.remind.data.RemindComment;
import business.remind.data.RemindData;
import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCESecureSmdComment;

class CommentAddHandler implements ResponseCallback {
    final RemindManager manager;

    CommentAddHandler(RemindManager mgr) {
        this.manager = mgr;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdComment) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdComment response, Object rspHint, String errorReason) {
        PendingComment pendingComment = (PendingComment) rspHint;
        RemindComment comment = (RemindComment) pendingComment.comment;
        RemindData data = pendingComment.data;
        // Applied whenever a reply object exists, even alongside an error text, and it changes the
        // same objects the caller passed to addComment.
        if (response != null) {
            comment.commentId = response.commId;
            data.addScore(response.scoreAdd);
        }
        if (FileTypeUtils.isBlank(errorReason)) {
            RemindRepository.updateScoreAndAddComment(AppConfig.application, data, comment);
        }
        // The entry is removed right after the call, so each request id is answered once.
        if (manager.commentAddCallbacks.containsKey(pendingComment.requestId)) {
            ((CommentAddCallback) manager.commentAddCallbacks.get(pendingComment.requestId)).onCommentAdded(errorReason, data, comment);
            manager.commentAddCallbacks.remove(pendingComment.requestId);
        }
    }
}
