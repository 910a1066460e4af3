/*
 * Finishes a create-share request. On success it copies the server's share id, signature, score,
 * URLs, member brief and title onto the RemindData sent as the hint and stores it locally. The
 * single add listener is then called once and cleared.
 */
package business.remind;

import business.remind.data.RemindData;
import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCESecureSmdCreateShare;

class CreateShareHandler implements ResponseCallback {
    final RemindManager manager;

    CreateShareHandler(RemindManager object) {
        this.manager = object;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdCreateShare) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdCreateShare response, Object rspHint, String errorReason) {
        RemindData cmd = (RemindData) rspHint;
        if (FileTypeUtils.isBlank(errorReason)) {
            cmd.remindId = response.smdInfo.shareId;
            cmd.smdSignature = response.smdInfo.smdSignature;
            cmd.totalScore = response.smdInfo.totalScore;
            cmd.confirmUrl = response.smdInfo.memberUrl;
            cmd.detailUrl = response.smdInfo.urlWhenUnsupported;
            cmd.confirmDetail = response.smdInfo.memberBrief;
            cmd.title = response.smdInfo.title;
            // shareData is optional; when present it is bound to the new id and signature, and its
            // title becomes remindChildStr.
            if (cmd.shareData != null) {
                cmd.shareData.bindSource(cmd.remindId, cmd.smdSignature);
                cmd.remindChildStr = cmd.shareData.getTitle();
            }
            RemindRepository.insertRemind(AppConfig.application, cmd);
        }
        // On error the caller still receives the RemindData, just without the server fields.
        if (manager.addListener == null) {
            return;
        }
        manager.addListener.onAdded(errorReason, cmd);
        manager.addListener = null;
    }

}
