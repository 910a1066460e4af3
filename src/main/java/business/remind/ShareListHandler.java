/*
 * Finishes a share-list request, using the Boolean hint to tell the first page from later ones.
 * With no error it keeps the per-type messages and parses the share infos for the current user and
 * account. The result is passed to replaceReminds with that flag, and the single list listener is
 * then called.
 */
package business.remind;

import business.common.RemindConfigRegistry;
import business.remind.data.RemindData;
import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.config.Session;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import java.util.ArrayList;

import smd.sharkauto.MESecure.SCESecureSmdGetShareList;

class ShareListHandler implements ResponseCallback {
    final RemindManager manager;

    ShareListHandler(RemindManager object) {
        this.manager = object;
    }

    @Override
    public void onComplete(Object response, Object rspHint, String errorReason) {
        handleResult((SCESecureSmdGetShareList) response, rspHint, errorReason);
    }

    public void handleResult(SCESecureSmdGetShareList response, Object rspHint, String errorReason) {
        // True only when the request came from listShares.
        boolean isHistory = ((Boolean) rspHint).booleanValue();
        // Stays null on error, and the listener then receives null.
        ArrayList reminds = null;
        if (FileTypeUtils.isBlank(errorReason)) {
            // redunInfo carries the per-type messages, kept by the registry before the list is parsed.
            if (response.redunInfo != null) {
                RemindConfigRegistry.setOptionMap(response.redunInfo.typeErrMsg);
            }
            reminds = RemindData.parseShareInfos(manager.getCommonInput().userId, Session.getInstance().getAccountInfo(), response.shareInfo);
            RemindRepository.replaceReminds(AppConfig.application, isHistory, reminds);
        }
        // Read into a local first, since the field is cleared before the call.
        ShareListCallback listener = manager.listListener;
        if (listener == null) {
            return;
        }
        // Cleared before the call, so a listener that asks for the next page keeps it.
        manager.listListener = null;
        listener.onShareListLoaded(errorReason, reminds);
    }
}
