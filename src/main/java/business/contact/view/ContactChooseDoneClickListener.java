/*
 * Finishes choosing contacts: it collects the selected contacts from the full loaded list,
 * including any hidden by the search filter, and goes back with them wrapped in a PopRequest for
 * the previous page.
 */
package business.contact.view;

import android.view.View;

import java.util.ArrayList;

import view.fragment.PopRequest;

class ContactChooseDoneClickListener implements View.OnClickListener {
    final FragmentContactChoose fragment;

    ContactChooseDoneClickListener(FragmentContactChoose fragmentContactChoose) {
        this.fragment = fragmentContactChoose;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ArrayList selectedContacts = this.fragment.contactAdapter.getSelectedContacts();
        PopRequest popRequest = new PopRequest(selectedContacts);
        this.fragment.activity.back(popRequest);
    }
}
