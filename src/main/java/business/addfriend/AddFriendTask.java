/*
 * Remind config for adding a friend; its only change from RemindUnknownConfig is that
 * createHandler returns a new AddFriendShare on every call.
 */
package business.addfriend;

import business.addfriend.model.AddFriendShare;
import business.common.RemindHandler;
import business.common.RemindOptionConfig;
import business.remindunknown.RemindUnknownConfig;

public class AddFriendTask extends RemindUnknownConfig {

    public AddFriendTask(RemindOptionConfig config) {
        super(config);
    }

    @Override
    public RemindHandler createHandler() {
        return new AddFriendShare();
    }
}
