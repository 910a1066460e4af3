package business.cloudstrategy;

import common.shark.request.ResponseCallback;

import smd.sharkauto.MESecure.SCSMDSysGetOptionByKey;

class OptionKeyCallback implements
        ResponseCallback<SCSMDSysGetOptionByKey> {

    final StrategyManager manager;

    OptionKeyCallback(StrategyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(SCSMDSysGetOptionByKey response, Object userData, String errmsg) {
        if (manager.optionsCallback != null) {
            manager.optionsCallback.onResult(errmsg, response == null ? null : response.keyValue);
            manager.optionsCallback = null;
        }
    }
}
