/*
 * Handles the add button on the contact chooser by moving the activity forward to
 * FragmentContactEmpty with a forward animation.
 */
package business.contact.view;

import android.view.View;

import view.anim.AnimType;
import view.fragment.FragmentEntry;

class ContactChooseAddClickListener implements View.OnClickListener {
    final FragmentContactChoose fragment;

    ContactChooseAddClickListener(FragmentContactChoose fragmentContactChoose) {
        this.fragment = fragmentContactChoose;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.activity.act(new FragmentEntry(FragmentContactEmpty.class, null, AnimType.Forward, false, true));
    }
}
