/*
 * Click handler for the empty view on the tag maintenance page; it opens FragmentContactEmpty
 * through openPage, passing along the fragment's current tag.
 */
package business.contact.view;

import android.view.View;

class EmptyViewClickListener2 implements View.OnClickListener {
    final FragmentTagMaintain fragment;

    EmptyViewClickListener2(FragmentTagMaintain fragmentTagMaintain) {
        this.fragment = fragmentTagMaintain;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.openPage(this.fragment.tag, FragmentContactEmpty.class);
    }
}
