/*
 * Acts on the delete-tag confirm dialog: a cancel result does nothing, while any other result asks
 * ContactManager to delete the maintained tag by id, with TagDeleteResultHandler handling the
 * outcome.
 */
package business.contact.view;

import business.contact.ContactManager;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;

class TagDeleteConfirmListener implements ConfirmCancelCallback {
    final TagDeleteClickListener clickListener;

    TagDeleteConfirmListener(TagDeleteClickListener tagDeleteClickListener) {
        this.clickListener = tagDeleteClickListener;
    }

    @Override // view.dialog.ConfirmCancelCallback
    public void onResult(ConfirmCancelDialogResult dialogConfirmCancel$ConfirmCancelDialogResult) {
        // Only Cancel is checked, so every other result value goes on to delete.
        if (ConfirmCancelDialogResult.Cancel == dialogConfirmCancel$ConfirmCancelDialogResult) {
            return;
        }
        ContactManager.getInstance().deleteTag(this.clickListener.fragment.tag.tagId, new TagDeleteResultHandler(this));
    }
}
