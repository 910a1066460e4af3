/*
 * Finishes a comment-list request. With no error it parses the reply's comments for the remind id
 * carried as the Long hint and stores them. It then gives them, newest first, to the single
 * comment listener and clears that listener.
 */
package business.remind;

import java.util.ArrayList;
import java.util.Collections;

import business.remind.data.RemindComment;
import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.CollectionUtils;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCESecureSmdGetComment;

class CommentListReadHandler implements ResponseCallback {
    final RemindManager manager;

    CommentListReadHandler(RemindManager object) {
        this.manager = object;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdGetComment) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdGetComment response, Object rspHint, String errorReason) {
        long remindId = (Long) rspHint;
        // Stays null on error, so the listener then receives null rather than an empty list.
        ArrayList resultList = null;
        if (FileTypeUtils.isBlank(errorReason)) {
            resultList = RemindComment.parseComments(remindId, response.comment);
            RemindRepository.insertRemindComments(AppConfig.application, resultList);
        }
        // With no listener the method ends after storing, and no sorting is done.
        if (manager.commentListener == null) {
            return;
        }
        // A null list from an error or an empty parse skips the sort.
        if (!CollectionUtils.isEmpty(resultList)) {
            Collections.sort(resultList, new ShareTimeComparator(this));
        }
        manager.commentListener.onCommentsLoaded(errorReason, resultList);
        manager.commentListener = null;
    }
}
