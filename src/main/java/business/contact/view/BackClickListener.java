/*
 * Closes the tag choice page through the fragment's activity without passing a result, unlike the
 * confirm button.
 */
package business.contact.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FragmentContactTagChoose fragment;

    BackClickListener(FragmentContactTagChoose fragmentcontacttagchoose) {
        super();
        fragment = fragmentcontacttagchoose;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.back();
    }
}
