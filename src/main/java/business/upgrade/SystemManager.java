package business.upgrade;

import common.shark.callback.CallbackResult;
import common.shark.request.RequestKey;
import common.shark.request.SharkRequest;

import java.util.ArrayList;
import java.util.List;

import smd.sharkauto.MESecure.CSESecureSysGetNewestVersionInfo;
import smd.sharkauto.MESecure.SCESecureSysGetNewestVersionInfo;

/**
 * Asks the server for the newest client version (cmd 1301) and keeps it in the Session before the
 * waiting callbacks hear of it.
 */
public class SystemManager extends SharkRequest {

    enum SystemCmd {
        NewestVersion
    }

    private static SystemManager instance;

    final List<UpgradeCallback> callbacks = new ArrayList<UpgradeCallback>();

    public static SystemManager getInstance() {
        if (instance == null) {
            instance = new SystemManager();
        }
        return instance;
    }

    public void addCallback(UpgradeCallback callback) {
        callbacks.add(callback);
        CSESecureSysGetNewestVersionInfo req = new CSESecureSysGetNewestVersionInfo();
        req.comInput = getCommonInput();
        // 2 is the Android client, as in the SDK's registration
        req.dType = 2;
        sendRequest(1301, new RequestKey(SystemCmd.NewestVersion, null), req);
    }

    @Override
    public void onResult(CallbackResult result) {
        handleResult(result, SystemCmd.NewestVersion, new SCESecureSysGetNewestVersionInfo(), new NewestVersionCallback(this));
    }
}
