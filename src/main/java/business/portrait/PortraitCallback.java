/*
 * Passes the save-userinfo response to the manager's pending listener. Only the error message is
 * forwarded, and the listener is then cleared, so each listener is told at most once.
 */
package business.portrait;

import common.shark.request.ResponseCallback;

import smd.sharkauto.MESecure.SCSmdCommon;

class PortraitCallback implements ResponseCallback {
    final PortraitManager manager;

    PortraitCallback(PortraitManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Object response, Object extra, String errMsg) {
        // The response is cast to the common result type that the manager's handleResult is given
        // for this command.
        onSaveResult((SCSmdCommon) response, extra, errMsg);
    }

    public void onSaveResult(SCSmdCommon response, Object extra, String errMsg) {
        if (null != manager.callback) {
            manager.callback.onResult(errMsg);
            manager.callback = null;
        }
    }
}
