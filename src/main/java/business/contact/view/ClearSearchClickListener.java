/*
 * Empties the search box, drops its focus and hides the soft keyboard for the clicked view's
 * window. It then asks the adapter to filter with no query.
 */
package business.contact.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ClearSearchClickListener implements View.OnClickListener {
    final FragmentContactTagChoose fragment;

    ClearSearchClickListener(FragmentContactTagChoose fragmentcontacttagchoose) {
        super();
        fragment = fragmentcontacttagchoose;
    }

    @Override
    public void onClick(View view) {
        // Setting the text first means a watcher on the box sees an empty string before the
        // explicit filter call below.
        fragment.searchEditText.setText("");
        fragment.searchEditText.clearFocus();
        ((InputMethodManager) fragment.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        fragment.tagAdapter.filter((String) null);
    }
}
