package business.upgrade;

import business.upgrade.model.UpgradeInfo;

import common.config.Session;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

import smd.sharkauto.MESecure.SCESecureSysGetNewestVersionInfo;

/**
 * Stores the server's newest version in the Session, then tells every waiting callback once.
 */
class NewestVersionCallback implements ResponseCallback {
    final SystemManager manager;

    NewestVersionCallback(SystemManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Object response, Object cookie, String errorMsg) {
        UpgradeInfo info = null;
        SCESecureSysGetNewestVersionInfo resp = (SCESecureSysGetNewestVersionInfo) response;
        if (FileTypeUtils.isBlank(errorMsg) && resp.verInfo != null) {
            info = new UpgradeInfo();
            info.versionCode = resp.verInfo.version;
            info.minVersionCode = resp.verInfo.version;
            Session.getInstance().setUpgradeInfo(info);
        }
        List<UpgradeCallback> waiting = new ArrayList<UpgradeCallback>(manager.callbacks);
        manager.callbacks.clear();
        for (UpgradeCallback callback : waiting) {
            callback.onUpgradeInfo(errorMsg, info);
        }
    }
}
