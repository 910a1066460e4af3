/*
 * Back button of the contact chooser: it returns to the previous page without a result, unlike the
 * done button, which passes back the selection.
 */
package business.contact.view;

import android.view.View;

class ContactChooseBackClickListener implements View.OnClickListener {
    final FragmentContactChoose fragment;

    ContactChooseBackClickListener(FragmentContactChoose fragmentContactChoose) {
        this.fragment = fragmentContactChoose;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.activity.back();
    }
}
