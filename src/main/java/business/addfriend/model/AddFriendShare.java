/*
 * Carries add-friend data into a create-share request. bindSource keeps the friend id; applyShare
 * copies the description into the share and packs the tag name into a serialized add-friend
 * context.
 */
package business.addfriend.model;

import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.CS_SmdCreateContext_AddFriend;

import business.remindunknown.model.UnknownRemindType;

import pelmelix.common.module.sdknetpool.sharknetwork.ConverterUtil;

public class AddFriendShare extends UnknownRemindType {

    public long friendId = 0;

    public String tagName = "";

    public String desc = "";

    @Override
    public void bindSource(long msgId, String obj) {
        // The text argument is ignored; only the id is kept.
        friendId = msgId;
    }

    @Override
    public void applyShare(CSESecureSmdCreateShare share) {
        share.shareInfo.desc = desc;
        CS_SmdCreateContext_AddFriend addFriend = new CS_SmdCreateContext_AddFriend();
        addFriend.tagName = tagName;
        // Replaces any earlier request context with the serialized add-friend context.
        share.reqContext = ConverterUtil.serializable(addFriend);
        // Keeps sourceText in step with the description just written to the share.
        sourceText = desc;
    }
}
