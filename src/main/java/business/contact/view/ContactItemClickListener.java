/*
 * Toggles a contact's selection when its chooser row is tapped. It finds the contact through the
 * ContactItemHolder stored as the row's tag, ignores preselected contacts, flips the contact id in
 * the fragment's selectedContacts set, and asks the adapter to redraw.
 */
package business.contact.view;

import android.view.View;

import com.tencent.smd.R;

class ContactItemClickListener implements View.OnClickListener {
    final ContactChooseAdapter adapter;

    ContactItemClickListener(ContactChooseAdapter contactChooseAdapter) {
        this.adapter = contactChooseAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object tag = view.getTag();
        // Views without a holder tag are ignored.
        if (tag != null && (tag instanceof ContactItemHolder)) {
            ContactItemHolder contactItemHolder = (ContactItemHolder) tag;
            // Preselected contacts cannot be toggled; a null preselected set means there are none.
            if (this.adapter.contactChoose.preselectedContacts == null || !this.adapter.contactChoose.preselectedContacts.contains(contactItemHolder.contact.contactId)) {
                if (this.adapter.contactChoose.selectedContacts.contains(contactItemHolder.contact.contactId)) {
                    this.adapter.contactChoose.selectedContacts.remove(contactItemHolder.contact.contactId);
                    contactItemHolder.checkBox.setImageResource(R.drawable.checkbox_pressed);
                } else {
                    this.adapter.contactChoose.selectedContacts.add(contactItemHolder.contact.contactId);
                    contactItemHolder.checkBox.setImageResource(R.drawable.checkfalse);
                }
                // The redraw rebinds every visible row, and getView sets each checkbox icon from
                // the selection set, replacing the icon set just above.
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
