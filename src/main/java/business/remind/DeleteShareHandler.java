/*
 * Finishes a delete-share request. With no error it removes the remind, whose id is the Long hint,
 * from local storage, then calls and drops the delete callback kept under that id.
 */
package business.remind;

import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCESecureSmdDelShare;

class DeleteShareHandler implements ResponseCallback {
    final RemindManager manager;

    DeleteShareHandler(RemindManager object) {
        this.manager = object;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdDelShare) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdDelShare response, Object rspHint, String errorReason) {
        long remindId = (Long) rspHint;
        if (FileTypeUtils.isBlank(errorReason)) {
            RemindRepository.deleteRemind(AppConfig.application, remindId);
        }
        // The callback runs on failure too, with the error text, and the local copy is then kept.
        RemindDeleteCallback callback = (RemindDeleteCallback) manager.deleteCallbacks.get(remindId);
        if (callback != null) {
            callback.onDeleted(errorReason, remindId);
            manager.deleteCallbacks.delete(remindId);
        }
    }
}
