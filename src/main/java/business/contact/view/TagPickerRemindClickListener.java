/*
 * Sends the share reminder from the tag picker, with or without a tag, and routes the result to
 * the fragment's remindCallback.
 */
package business.contact.view;

import android.view.View;

import business.addfriend.model.AddFriendShare;
import business.remind.RemindManager;

class TagPickerRemindClickListener implements View.OnClickListener {
    final FragmentTagPicker fragment;

    TagPickerRemindClickListener(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The cast requires the reminder's share data to be an AddFriendShare.
        AddFriendShare addFriendShare = (AddFriendShare) this.fragment.remindData.shareData;
        // Reset first, so only a tap on the confirm button attaches the picked tag name; any other
        // view using this listener sends an empty one.
        addFriendShare.tagName = "";
        if (view.getId() == this.fragment.confirmButton.getId()) {
            addFriendShare.tagName = this.fragment.pickView.getTagName();
        }
        RemindManager.getInstance().addShare(this.fragment.remindData, this.fragment.remindCallback);
    }
}
