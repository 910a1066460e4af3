/*
 * Receives tag list results for the tag chooser: a non-blank message is shown as a toast,
 * otherwise the tags are handed to the tag adapter through setTags. Unlike the contact callback,
 * an empty result shows no empty view.
 */
package business.contact.view;

import java.util.ArrayList;

import business.contact.TagListListener;
import common.utils.FileTypeUtils;

class ContactTagSearchCallback implements TagListListener {
    final FragmentContactTagChoose contactTagChoose;

    ContactTagSearchCallback(FragmentContactTagChoose fragmentContactTagChoose) {
        this.contactTagChoose = fragmentContactTagChoose;
    }

    @Override // business.contact.TagListListener
    public void onTagListResult(String str, ArrayList arrayList) {
        if (FileTypeUtils.isNotBlank(str)) {
            this.contactTagChoose.showToast(str);
        } else {
            this.contactTagChoose.tagAdapter.setTags(arrayList);
        }
    }
}
