/*
 * Finishes a single-share fetch. With no error it wraps the one share info in a list so the list
 * parser can be reused, stores the result and takes its first remind. It then passes that remind,
 * with the server's return code and message, to the single spec listener and clears the listener.
 */
package business.remind;

import business.remind.data.RemindData;
import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.config.Session;
import common.shark.request.ResponseCallback;
import common.utils.CollectionUtils;
import common.utils.FileTypeUtils;

import java.util.ArrayList;

import smd.sharkauto.MESecure.SCESecureSmdGetShare;

class SpecGetShareHandler implements ResponseCallback {
    final RemindManager manager;

    SpecGetShareHandler(RemindManager object) {
        this.manager = object;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdGetShare) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdGetShare response, Object rspHint, String errorReason) {
        // fetchShare always sends false here.
        boolean isHistory = ((Boolean) rspHint).booleanValue();
        RemindData data = null;
        if (FileTypeUtils.isBlank(errorReason)) {
            ArrayList ShareInfoList = new ArrayList();
            ShareInfoList.add(response.shareInfo);
            ArrayList reminds = RemindData.parseShareInfos(manager.getCommonInput().userId, Session.getInstance().getAccountInfo(), ShareInfoList);
            RemindRepository.replaceReminds(AppConfig.application, isHistory, reminds);
            // If the parser gives no reminds, data stays null for the listener.
            if (!CollectionUtils.isEmpty(reminds)) {
                data = (RemindData) reminds.get(0);
            }
        }
        if (manager.specListener == null) {
            return;
        }
        // Zero and an empty message are used when no reply or retVal exists.
        int retCode = 0;
        String retMessage = "";
        if (!(response == null || response.retVal == null)) {
            retCode = response.retVal.ret;
            retMessage = response.retVal.message;
        }
        manager.specListener.onSpecLoaded(errorReason, retCode, retMessage, data);
        manager.specListener = null;
    }
}
