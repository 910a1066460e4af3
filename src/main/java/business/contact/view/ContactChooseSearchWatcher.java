/*
 * Filters the contact chooser as the user types: after every edit it passes the search box's
 * trimmed text to the adapter, which narrows the shown rows by name.
 */
package business.contact.view;

import android.text.Editable;
import android.text.TextWatcher;

class ContactChooseSearchWatcher implements TextWatcher {
    final FragmentContactChoose fragment;

    ContactChooseSearchWatcher(FragmentContactChoose fragmentContactChoose) {
        this.fragment = fragmentContactChoose;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The text is read from searchEditText, not from the editable argument, and trimmed so "
        // an " filters the same as "an".
        this.fragment.contactAdapter.filterContacts(this.fragment.searchEditText.getText().toString().trim());
    }
}
