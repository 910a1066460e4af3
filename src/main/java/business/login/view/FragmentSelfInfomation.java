/*
 * Shows the signed-in account's wx number, name and avatar as read-only fields, with a logout
 * button. Account data is read from the Session singleton when the view is first built. The logout
 * button hands off to LogoutClickListener, which shows a confirm dialog whose result goes to
 * LogoutResultListener; that listener calls this fragment's logout only on confirmation.
 */
package business.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.smd.R;

import common.config.AccountInfo;
import common.config.Session;
import view.UIDImageView;
import view.fragment.BaseFragment;
import view.topbar.ESecureTopbar;

public class FragmentSelfInfomation extends BaseFragment {
    private ESecureTopbar topbar;
    private Button logoutButton;
    private UIDImageView avatarView;

    private EditText wxNumberEdit;
    private EditText nameEdit;

    private View.OnClickListener clickListener = new LogoutClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            // Unlike most fragments in this package, it inflates against the container without
            // attaching, so the root's layout parameters are resolved against that parent.
            contentView = inflater.inflate(R.layout.fragment_self_info, container, false);

            initTopbar();

            initViews();

            // Must come after initViews, because it writes into the fields that initViews looks
            // up.
            loadAccountInfo();

        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
                parent.removeViewInLayout(contentView);
        }

        return contentView;
    }

    private void initTopbar() {
        topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
        topbar.setTitle("我的帐号");
    }

    private void initViews() {
        logoutButton = (Button) contentView.findViewById(R.id.logout_button);
        wxNumberEdit = (EditText) contentView.findViewById(R.id.staff_wxnumber);
        nameEdit = (EditText) contentView.findViewById(R.id.staff_wxname);
        avatarView = (UIDImageView) contentView.findViewById(R.id.account_image);

        logoutButton.setOnClickListener(clickListener);
    }

    private void loadAccountInfo() {
        AccountInfo accountInfo = Session.getInstance().getAccountInfo();
        wxNumberEdit.setText(accountInfo.wxNumber);
        nameEdit.setText(accountInfo.userName);
        // Turning off focus and clicks keeps the edit texts display-only.
        wxNumberEdit.setFocusable(false);
        wxNumberEdit.setClickable(false);

        nameEdit.setFocusable(false);
        nameEdit.setClickable(false);

        avatarView.loadUidImage();
    }
}
