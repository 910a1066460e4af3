package business.upgrade;

import business.upgrade.model.UpgradeInfo;

/**
 * Result of the newest-version check; a blank error means the info is the server's.
 */
public interface UpgradeCallback {

    void onUpgradeInfo(String error, UpgradeInfo info);
}
