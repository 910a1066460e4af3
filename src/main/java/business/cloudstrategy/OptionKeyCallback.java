/*
 * Answers a get-option-by-key request: it casts the response, passes the error text and the
 * response's keyValue (null when there is no response) to the manager's optionsCallback, then
 * clears that callback so it fires once.
 */
package business.cloudstrategy;

import common.shark.request.ResponseCallback;

import smd.sharkauto.MESecure.SCSMDSysGetOptionByKey;

class OptionKeyCallback implements
        ResponseCallback {

    final StrategyManager manager;

    OptionKeyCallback(StrategyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Object resp, Object userData, String errmsg) {
        SCSMDSysGetOptionByKey response = (SCSMDSysGetOptionByKey) resp;
        if (manager.optionsCallback != null) {
            manager.optionsCallback.onResult(errmsg, response == null ? null : response.keyValue);
            manager.optionsCallback = null;
        }
    }
}
