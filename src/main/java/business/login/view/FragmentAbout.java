package business.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smd.R;

import java.util.Calendar;

import common.config.AppConfig;
import view.fragment.BaseFragment;
import view.topbar.ESecureTopbar;

public class FragmentAbout extends BaseFragment {
    private ESecureTopbar topbar;
    /**
     * Package-visible so that AboutClickListener can compare the tapped view against it by
     * identity.
     */
    ImageView logoView;
    private TextView versionText;
    private TextView authorizeText;
    TextView serviceArgumentText;

    private View.OnClickListener clickListener = new AboutClickListener(this);

    @Override
    public void setArguments(Object arg) {
        super.setArguments(arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated only the first time; later calls return the same view tree.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_about, null, false);

            topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
            topbar.setTitle(R.string.main_about);

            logoView = (ImageView) contentView.findViewById(R.id.logo);
            logoView.setOnClickListener(clickListener);

            versionText = (TextView) contentView.findViewById(R.id.fragment_about_version);
            String versionName = AppConfig.versionName;
            // The version name is substituted into the main_about_version format string from
            // resources.
            String versionString = String.format(activity.getString(R.string.main_about_version), versionName);
            versionText.setText(versionString);

            authorizeText = (TextView) contentView.findViewById(R.id.authorize);
            // The end year is read from the device clock each time the view is first built.
            authorizeText.setText("Copyright © 1998-" + Calendar.getInstance().get(Calendar.YEAR) + " Example Corp\nAll Right Reserved");

            serviceArgumentText = (TextView) contentView.findViewById(R.id.fragment_about_serviceargument);
            serviceArgumentText.setOnClickListener(clickListener);

        } else {
            // A reused view may still be attached to its previous parent, and Android refuses to
            // add a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
                parent.removeViewInLayout(contentView);
        }

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
