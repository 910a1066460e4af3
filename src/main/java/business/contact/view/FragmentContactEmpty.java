/*
 * Hosts ContactEmptyView under a top bar and passes it the Tag given through setArguments. The
 * view is built on the first onCreateView and reused afterwards.
 */
package business.contact.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.contact.model.Tag;

import com.tencent.smd.R;

import view.fragment.BaseFragment;
import view.topbar.ESecureTopbar;

public class FragmentContactEmpty extends BaseFragment {
    private ESecureTopbar topbar;

    Tag contact = null;

    @Override
    public void setArguments(Object arguments) {
        // Only a Tag argument is kept; any other value leaves contact unchanged.
        if (arguments != null && (arguments instanceof Tag)) {
            this.contact = (Tag) arguments;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_contactempty, null, false);

            topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
            topbar.setTitle("添加联系人");
            ContactEmptyView emptyView = (ContactEmptyView) contentView.findViewById(R.id.contact_empty_view);

            // The tag is handed over only when the view is first built, so a Tag set after that
            // does not reach the view.
            if (contact != null) {
                emptyView.setContact(contact);
            }

        } else {
            // Later calls reuse the built view and only detach it from its previous parent.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(contentView);
            }
        }
        return contentView;
    }

}
