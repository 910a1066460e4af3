/*
 * Login screen with a wx login button, an agreement check box and a link to the service agreement.
 * The button is enabled only while the box is checked; AgreedCheckListener keeps them in step on
 * each tap, and onResume does so on return. WxLoginClickListener handles a tap on the button.
 * handleListener reacts to events under the EVENTKEY_WX_LOGIN key listed by getWatchedKeys,
 * turning success into reminder navigation and the other outcomes into toasts.
 */
package business.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.List;

import common.event.EventMessage;
import common.config.AppConfig;
import view.fragment.BaseFragment;

public class FragmentLoginFill extends BaseFragment {
    View wxLoginButton;
    CheckBox agreeCheckBox;
    private TextView serviceArgumentText;

    View.OnClickListener serviceArgumentListener = new LoginFillAgreementListener(this);
    View.OnClickListener wxLoginListener = new WxLoginClickListener(this);
    View.OnClickListener agreeListener = new AgreedCheckListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_login_fill, null, false);
            bindViews();

        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
                parent.removeViewInLayout(contentView);
        }

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-syncs the button with the box, which also re-enables the button after
        // WxLoginClickListener disabled it for a login attempt.
        wxLoginButton.setEnabled(agreeCheckBox.isChecked());
        AppConfig.registered.set(true);
    }

    private void bindViews() {
        wxLoginButton = contentView.findViewById(R.id.wx_login_button);
        wxLoginButton.setOnClickListener(wxLoginListener);

        serviceArgumentText = (TextView) contentView.findViewById(R.id.fragment_login_fill_serviceargument_textview);
        serviceArgumentText.setOnClickListener(serviceArgumentListener);

        agreeCheckBox = (CheckBox) contentView.findViewById(R.id.agreed);
        agreeCheckBox.setOnClickListener(agreeListener);
    }

    @Override
    public void handleListener(String key, EventMessage msg) {
        super.handleListener(key, msg);
        // The loading indicator is shown before the key is checked, and each of the four matched
        // actions then hides it again.
        showLoading("请稍候...", false);

        // The key match ignores case, while the action strings below must match exactly.
        if (key.equalsIgnoreCase("EVENTKEY_WX_LOGIN")) {
            String action = msg.getAction();

            if (action.equals("com.tencent.smd.wx.login.success")) {
                goRemindNavigation();
                hideLoading();

            } else if (action.equals("com.tencent.smd.wx.login.denied")) {
                hideLoading();
                showToast("授权被拒绝");

            } else if (action.equals("com.tencent.smd.wx.login.cancel")) {
                hideLoading();
                showToast("用户取消授权");

            } else if(action.equals("com.tencent.smd.wx.login.failure")) {
                // The failure toast shows the LOGIN_ERROR extra, cast to String.
                showToast((String) msg.getExtras().get("LOGIN_ERROR"));
                hideLoading();
            }
        }
    }

    @Override
    public List getWatchedKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add("EVENTKEY_WX_LOGIN");
        return keys;
    }
}
