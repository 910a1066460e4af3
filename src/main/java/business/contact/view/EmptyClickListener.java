/*
 * Opens the FragmentContactEmpty page through the fragment, passing null as the first argument.
 */
package business.contact.view;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final FragmentContactTagChoose fragment;

    EmptyClickListener(FragmentContactTagChoose fragmentcontacttagchoose) {
        super();
        fragment = fragmentcontacttagchoose;
    }

    @Override
    public void onClick(View view) {
        fragment.openPage(null, FragmentContactEmpty.class);
    }
}
