/*
 * Finishes a disable-share request. With no error it marks the remind with the hinted id as
 * disabled in local storage, saving the returned signature and both URLs. It then answers the
 * callback kept under that id.
 */
package business.remind;

import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCESecureSmdDisableShare;

class DisableShareHandler implements ResponseCallback {
    final RemindManager manager;

    DisableShareHandler(RemindManager object) {
        this.manager = object;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdDisableShare) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdDisableShare response, Object rspHint, String errorReason) {
        long remindId = (Long) rspHint;
        if (FileTypeUtils.isBlank(errorReason)) {
            // The true flag is written only on success; after an error the stored remind is left
            // unchanged.
            RemindRepository.updateBackStatus(AppConfig.application, remindId, true, response.smdSignature, response.urlWhenUnsupported, response.memberUrl);
        }
        RemindBackCallback callback = (RemindBackCallback) manager.disableCallbacks.get(remindId);
        if (callback != null) {
            // Called with or without an error, passing the response's signature and URLs (empty
            // ones when no response came, as on a network failure). The entry is then removed.
            if (response == null) response = new SCESecureSmdDisableShare();
            callback.onDisabled(errorReason, remindId, response.smdSignature, response.urlWhenUnsupported, response.memberUrl);
            // Dropping the entry means a later reply for the same id finds no callback.
            manager.disableCallbacks.delete(remindId);
        }
    }
}
