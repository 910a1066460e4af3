package business.contact.view;

import android.text.TextUtils;

import business.contact.TagDeleteListener;
import view.fragment.PopRequest;

class TagDeleteResultHandler implements TagDeleteListener {
    final TagDeleteConfirmListener confirmListener;

    TagDeleteResultHandler(TagDeleteConfirmListener tagDeleteConfirmListener) {
        this.confirmListener = tagDeleteConfirmListener;
    }

    @Override // business.contact.TagDeleteListener
    public void onTagDeleted(String str, String str2) {
        // A non-empty message means the delete failed. The message is shown and the page stays
        // open.
        if (!TextUtils.isEmpty(str)) {
            this.confirmListener.clickListener.fragment.showToast(str);
            return;
        }
        // On success the deleted tag's id is handed back to the previous page in the pop
        // request.
        PopRequest popRequest = new PopRequest(this.confirmListener.clickListener.fragment.tag.tagId);
        this.confirmListener.clickListener.fragment.activity.back(popRequest);
    }
}
