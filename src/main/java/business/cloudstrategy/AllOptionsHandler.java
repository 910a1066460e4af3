/*
 * Handles the get-all-options reply for StrategyManager. It passes the error and the reply's
 * key-value map to the waiting listener, then clears that listener so each request is answered
 * once.
 */
package business.cloudstrategy;

import common.shark.request.ResponseCallback;

import smd.sharkauto.MESecure.SCSMDSysGetAllOption;

class AllOptionsHandler implements ResponseCallback {
    final StrategyManager manager;

    AllOptionsHandler(StrategyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Object resp, Object requestContext, String error) {
        // resp must be a SCSMDSysGetAllOption or null, otherwise the cast throws.
        onAllOptions((SCSMDSysGetAllOption) resp, requestContext, error);
    }

    public void onAllOptions(SCSMDSysGetAllOption resp, Object requestContext, String error) {
        if (manager.optionsCallback != null) {
            // A null reply gives the listener a null map alongside the error.
            manager.optionsCallback.onResult(error, resp != null ? resp.keyValue : null);
            // Once the field is cleared, a later reply with no new request is dropped.
            manager.optionsCallback = null;
        }
    }
}
