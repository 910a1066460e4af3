/*
 * Handles the newest-message reply for StrategyManager. On success it reads the message id and
 * URL; on error it falls back to -1 and an empty URL. It then hands the result to the waiting
 * listener and clears that listener.
 */
package business.cloudstrategy;

import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCSMDOperaGetNewestMessage;

class NewestMessageHandler implements ResponseCallback {
    final StrategyManager manager;

    NewestMessageHandler(StrategyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Object resp, Object requestContext, String error) {
        onNewestMessage((SCSMDOperaGetNewestMessage) resp, requestContext, error);
    }

    public void onNewestMessage(SCSMDOperaGetNewestMessage resp, Object requestContext, String error) {
        int id = -1;
        String url = "";
        // The reply is read only when error is blank; otherwise the listener gets id -1 and url ""
        // together with the error text.
        if (FileTypeUtils.isBlank(error)) {
            id = resp.msgId;
            url = resp.url;
        }

        if (manager.newestMessageCallback != null) {
            manager.newestMessageCallback.onSyncResult(error, id, url);
            // One answer per request, so a reply arriving after this finds no listener.
            manager.newestMessageCallback = null;
        }
    }
}
