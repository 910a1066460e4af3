/*
 * Asks before deleting a tag: a tap opens a confirm dialog with localized title, message, delete
 * and cancel labels, and TagDeleteConfirmListener receives the answer and carries out the
 * deletion.
 */
package business.contact.view;

import android.view.View;

import com.tencent.smd.R;

class TagDeleteClickListener implements View.OnClickListener {
    final FragmentTagMaintain fragment;

    TagDeleteClickListener(FragmentTagMaintain fragmentTagMaintain) {
        this.fragment = fragmentTagMaintain;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.showConfirmDialog(this.fragment.getString(R.string.tag_deleteconfirm_title),
                this.fragment.getString(R.string.tag_deleteconfirm_content),
                this.fragment.getString(R.string.delete), this.fragment.getString(R.string.cancel), new TagDeleteConfirmListener(this));
    }
}
