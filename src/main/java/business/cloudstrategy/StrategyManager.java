/*
 * Singleton shark request for cloud strategy data. requestNewestMessage and requestAllOptions each
 * store one listener in a package field, then send a request under a StrategySyncCmd key. onResult
 * offers each incoming result to handleResult once per command, each time with an empty response
 * object and that command's handler. The handlers call and then clear the listener fields, so each
 * kind has at most one waiting listener and a new request replaces an unanswered one.
 */
package business.cloudstrategy;

import android.content.Context;

import common.shark.callback.CallbackResult;
import common.shark.request.RequestKey;
import common.shark.request.SharkRequest;

import smd.sharkauto.MESecure.CSSMDOperaGetNewestMessage;
import smd.sharkauto.MESecure.CSSMDSysGetAllOption;
import smd.sharkauto.MESecure.SCSMDOperaGetNewestMessage;
import smd.sharkauto.MESecure.SCSMDSysGetAllOption;
import smd.sharkauto.MESecure.SCSMDSysGetOptionByKey;

public class StrategyManager extends SharkRequest {

    private static StrategyManager instance;

    /**
     * Read and cleared by NewestMessageHandler.
     */
    StrategyEventListener newestMessageCallback;

    /**
     * Read and cleared by AllOptionsHandler.
     */
    StrategyMapListener optionsCallback;

    private StrategyManager() {}

    public static StrategyManager getInstance() {
        if (instance == null) {
            instance = new StrategyManager();
        }
        return instance;
    }

    @Override
    public void onResult(CallbackResult callback) {
        // Each result is offered to all three commands in turn, each with its own key and handler.
        syncNewestMessage(callback);
        syncAllConfig(callback);
        syncConfigByKey(callback);
    }

    public String getConfig(Context context, String key) {
        return ConfigCache.getConfig(context, key);
    }

    public void requestNewestMessage(StrategyEventListener listener) {
        CSSMDOperaGetNewestMessage req = new CSSMDOperaGetNewestMessage();
        req.comInput = getCommonInput();

        RequestKey key = new RequestKey(StrategySyncCmd.SyncOperation, null);
        // Stored before sendNotify so the handler finds it when the reply is handled.
        newestMessageCallback = listener;
        sendNotify(1600, key, req);
    }

    public void requestAllOptions(StrategyMapListener listener) {
        // Same order as above: the listener is stored first, then the request is sent.
        optionsCallback = listener;
        CSSMDSysGetAllOption input = new CSSMDSysGetAllOption();
        input.comInput = getCommonInput();
        // Unlike the newest-message key, this key carries the request object as its context.
        sendNotify(1309, new RequestKey(StrategySyncCmd.GetAllConfig, input), input);
    }

    private void syncNewestMessage(CallbackResult callback) {
        handleResult(callback, StrategySyncCmd.SyncOperation,
                     new SCSMDOperaGetNewestMessage(), new NewestMessageHandler(this));
    }

    private void syncAllConfig(CallbackResult callback) {
        handleResult(callback, StrategySyncCmd.GetAllConfig,
                     new SCSMDSysGetAllOption(), new AllOptionsHandler(this));
    }

    private void syncConfigByKey(CallbackResult callback) {
        handleResult(callback, StrategySyncCmd.getConfigByKey,
                     new SCSMDSysGetOptionByKey(), new OptionKeyCallback(this));
    }
}
