/*
 * Profile detail screen with a top bar titled "我", the user's avatar and name, and a logout
 * button. The view is inflated and bound once, then reused, and is detached from any earlier
 * parent before being returned.
 */
package business.personal.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.smd.R;

import common.config.Session;

import view.UIDImageView;
import view.fragment.BaseFragment;
import view.topbar.ESecureTopbar;

public class FragmentPersonalDetails extends BaseFragment {

    private ESecureTopbar topbar;
    private UIDImageView avatarView;
    private TextView nameView;
    /**
     * Created with the fragment, before any view exists, and attached to the logout button in
     * bindContent.
     */
    private View.OnClickListener logoutListener = new LogoutClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Both binding steps run only on first inflation, so the displayed name is read from the
        // session once per cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_personal_detail, container, false);
            bindViews();
            bindContent();
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(contentView);
            }
        }
        return contentView;
    }

    private void bindViews() {

        topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
        topbar.setTitle("我");

    }

    private void bindContent() {
        contentView.findViewById(R.id.logout_button).setOnClickListener(logoutListener);
        avatarView = (UIDImageView) contentView.findViewById(R.id.personal_image);
        avatarView.loadUidImage();

        nameView = (TextView) contentView.findViewById(R.id.personal_name);
        nameView.setText(Session.getInstance().getAccountInfo().userName);
    }

}
