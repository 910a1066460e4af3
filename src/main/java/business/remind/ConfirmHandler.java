/*
 * Finishes a confirm request for the RemindData passed as the hint. With no error it records the
 * signed-in account as a confirming member together with the reply's score and member brief, then
 * stores the confirmed state. The callback kept under the remind id is answered whether or not an
 * error came, and its entry is dropped.
 */
package business.remind;

import business.remind.data.RemindData;
import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.config.AccountInfo;
import common.config.Session;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import business.member.MemberInfo;

import smd.sharkauto.MESecure.SCESecureSmdUpdateMemberFlag;

class ConfirmHandler implements ResponseCallback {
    final RemindManager manager;

    ConfirmHandler(RemindManager object) {
        this.manager = object;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdUpdateMemberFlag) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdUpdateMemberFlag response, Object rspHint, String errorReason) {
        RemindData cmd = (RemindData) rspHint;
        if (FileTypeUtils.isBlank(errorReason)) {
            // The member is built from the current session's account, so the remind lists this
            // user as the confirmer.
            AccountInfo info = Session.getInstance().getAccountInfo();
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.memberId = String.valueOf(info.userId);
            memberInfo.name = info.userName;
            memberInfo.portrait = info.portrait;
            cmd.addConfirmation(response.scoreAdd, memberInfo, response.memberBrief);
            RemindRepository.updateConfirmStatus(AppConfig.application, cmd, true);
        }
        RemindConfirmCallback callback = (RemindConfirmCallback) manager.confirmCallbacks.get(cmd.remindId);
        if (callback != null) {
            // Code 0 and an empty message are passed when no reply or no retVal exists, as after a
            // failed request.
            int retCode = 0;
            String retMessage = "";
            if (!(response == null || response.retVal == null)) {
                retCode = response.retVal.ret;
                retMessage = response.retVal.message;
            }
            callback.onConfirmed(errorReason, retCode, retMessage, cmd);
            manager.confirmCallbacks.delete(cmd.remindId);
        }
    }
}
