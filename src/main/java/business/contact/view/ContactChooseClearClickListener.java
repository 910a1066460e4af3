/*
 * Clears the contact search: it empties the search box, drops its focus, hides the soft keyboard
 * using the clicked view's window token, and resets the adapter filter so all loaded contacts show
 * again.
 */
package business.contact.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ContactChooseClearClickListener implements View.OnClickListener {
    final FragmentContactChoose fragment;

    ContactChooseClearClickListener(FragmentContactChoose fragmentContactChoose) {
        this.fragment = fragmentContactChoose;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.searchEditText.setText("");
        this.fragment.searchEditText.clearFocus();
        ((InputMethodManager) this.fragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(
                view.getWindowToken(), 0);
        // Storing null as the filter text means later page loads are rebuilt with that same null
        // filter.
        this.fragment.contactAdapter.filterContacts(null);
    }
}
