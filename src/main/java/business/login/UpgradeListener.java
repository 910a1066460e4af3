/*
 * On each upgrade info reply, posts the upgrade-choose event when the session reports an upgrade;
 * the error and info arguments are not read.
 */
package business.login;

import business.upgrade.model.UpgradeInfo;
import business.upgrade.UpgradeCallback;
import common.event.EventCenter;
import common.event.EventMessage;
import common.config.Session;

final class UpgradeListener implements UpgradeCallback {

    @Override
    public void onUpgradeInfo(String error, UpgradeInfo upgradeInfo) {
        // notify listeners
        if (Session.getInstance().hasUpgrade()) {
            EventCenter.getInstance().post("EVENTKEY_UPGRADE", new EventMessage("EVENTMSG_UPGRADE_CHOOSE"));
        }
    }

}
