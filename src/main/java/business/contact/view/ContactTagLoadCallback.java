/*
 * Receives contact list results for the tag chooser. A non-blank message is toasted and nothing
 * else happens; otherwise the list goes to the tag adapter.
 */
package business.contact.view;

import java.util.ArrayList;

import business.contact.ContactListListener;
import common.utils.FileTypeUtils;

class ContactTagLoadCallback implements ContactListListener {
    final FragmentContactTagChoose contactTagChoose;

    ContactTagLoadCallback(FragmentContactTagChoose fragmentContactTagChoose) {
        this.contactTagChoose = fragmentContactTagChoose;
    }

    @Override // business.contact.ContactListListener
    public void onContactListResult(String str, ArrayList arrayList) {
        if (FileTypeUtils.isNotBlank(str)) {
            this.contactTagChoose.showToast(str);
            return;
        }
        // On success the adapter gets the list even when it is null or empty, and such a list also
        // shows the empty view.
        this.contactTagChoose.tagAdapter.setContacts(arrayList);
        if (arrayList == null || arrayList.size() == 0) {
            this.contactTagChoose.showEmptyView();
        }
    }
}
