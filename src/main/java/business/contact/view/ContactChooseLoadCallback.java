/*
 * Receives contact list results for the chooser and routes them by the fragment's contactCount.
 * Zero means a pull-to-refresh, whose result replaces the list and stamps the last-updated label
 * with the current time in seconds; any other value means a load-more page, which is appended. A
 * non-blank message counts as an error and is only toasted.
 */
package business.contact.view;

import java.util.ArrayList;

import business.contact.ContactListListener;
import common.utils.FileTypeUtils;
import common.utils.TimeFormatUtils;

class ContactChooseLoadCallback implements ContactListListener {
    final FragmentContactChoose fragment;

    ContactChooseLoadCallback(FragmentContactChoose fragmentContactChoose) {
        this.fragment = fragmentContactChoose;
    }

    @Override // business.contact.ContactListListener
    public void onContactListResult(String str, ArrayList arrayList) {
        if (FileTypeUtils.isNotBlank(str)) {
            this.fragment.activity.showToast(str);
        } else {
            if (this.fragment.contactCount == 0) {
                this.fragment.contactAdapter.setContacts(arrayList, false);
                this.fragment.pullRefreshList.setLastUpdatedLabel(
                        TimeFormatUtils.formatFullDateTime(System.currentTimeMillis() / 1000));
            } else {
                this.fragment.contactAdapter.setContacts(arrayList, true);
            }
        }
        // This runs after errors too, so the refresh or load-more indicator is finished in every
        // case.
        if (this.fragment.contactCount == 0) {
            this.fragment.pullRefreshList.onRefreshComplete();
        } else {
            this.fragment.pullRefreshList.onLoadComplete();
        }
        // A null or empty result shows the empty view, including after an error or an empty extra
        // page.
        if (arrayList == null || arrayList.size() == 0) {
            this.fragment.showEmptyView();
        }
    }
}
