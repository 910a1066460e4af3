/*
 * Collects the chosen contacts and tags from the adapter into a SelectionResult and hands it to
 * the activity's back call inside a PopRequest.
 */
package business.contact.view;

import android.view.View;

import java.util.ArrayList;

import view.fragment.PopRequest;

class ConfirmClickListener implements View.OnClickListener {
    final FragmentContactTagChoose fragment;

    ConfirmClickListener(FragmentContactTagChoose fragmentcontacttagchoose) {
        super();
        fragment = fragmentcontacttagchoose;
    }

    @Override
    public void onClick(View view) {
        // Both lists are built from the adapter's full data, not its filtered view, so items
        // hidden by a search are still included.
        ArrayList arraylist = fragment.tagAdapter.getSelectedContacts();
        ArrayList arraylist1 = fragment.tagAdapter.getSelectedTags();
        SelectionResult result = new SelectionResult();
        result.contacts = arraylist;
        result.tags = arraylist1;
        PopRequest poprequest = new PopRequest(result);
        fragment.activity.back(poprequest);
    }
}
