/*
 * Re-filters the adapter after every edit to the search box; of the three watcher methods, only
 * afterTextChanged acts.
 */
package business.contact.view;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final FragmentContactTagChoose fragment;

    SearchTextWatcher(FragmentContactTagChoose fragmentcontacttagchoose) {
        super();
        fragment = fragmentcontacttagchoose;
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j,
            int k) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the fragment's box rather than the editable and trims it, so "  an " filters as
        // "an".
        String s = fragment.searchEditText.getText().toString().trim();
        fragment.tagAdapter.filter(s);
    }
}
