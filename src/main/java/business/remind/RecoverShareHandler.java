/*
 * Finishes a recover-share request. With no error it resets the RemindData from the hint with the
 * returned signature and stores it. It then passes the remind and any error to the recover
 * listener.
 */
package business.remind;

import business.remind.data.RemindData;
import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCESecureSmdRecoverShare;

class RecoverShareHandler implements ResponseCallback {
    final RemindManager manager;

    RecoverShareHandler(RemindManager obj) {
        this.manager = obj;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdRecoverShare) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdRecoverShare response, Object rspHint, String errorReason) {
        RemindData cmd = (RemindData) rspHint;
        if (FileTypeUtils.isBlank(errorReason)) {
            cmd.resetShare(response.smdSignature);
            RemindRepository.updateRemind(AppConfig.application, cmd);
        }
        // On error the listener still receives the unchanged RemindData along with the error text.
        if (manager.recoverListener == null) {
            return;
        }
        manager.recoverListener.onRecovered(errorReason, cmd);
    }
}
