/*
 * Lets the user switch the runtime environment between modes 0, 1 and 2, stored in AppSP, and open
 * a fixed bridge test page in FragmentAppLauncher. The four buttons share one
 * ReleaseSettingClickListener, which identifies them through the package-visible fields.
 * updateEnvironmentButtons disables and relabels the button of the active mode. The listener calls
 * copyAppInfo after a switch, so the clipboard records the mode that was just stored.
 */
package business.login.view;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.smd.R;

import common.config.AppConfig;
import common.sp.AppSP;

import view.fragment.BaseFragment;
import view.topbar.ESecureTopbar;

public class FragmentReleaseSetting extends BaseFragment {
    private ESecureTopbar topbar;
    Button productionButton;
    Button developmentButton;
    Button testButton;
    Button browserTestButton;

    private View.OnClickListener clickListener = new ReleaseSettingClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_releasesetting, null);
            topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
            topbar.setTitle("运行时环境变量");

            productionButton = (Button) contentView.findViewById(R.id.envirment_production);
            productionButton.setOnClickListener(clickListener);

            developmentButton = (Button) contentView.findViewById(R.id.envirment_development);
            developmentButton.setOnClickListener(clickListener);

            testButton = (Button) contentView.findViewById(R.id.envirment_test);
            testButton.setOnClickListener(clickListener);

            browserTestButton = (Button) contentView.findViewById(R.id.browser_test);
            browserTestButton.setOnClickListener(clickListener);

            // Runs only when the view is first built; a reused view keeps the labels it already
            // has.
            updateEnvironmentButtons();

        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
                parent.removeViewInLayout(contentView);
        }

        return contentView;
    }

    /**
     * Puts the version and the newly chosen environment on the clipboard before the restart.
     */
    void copyAppInfo() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the mode at call time, so after setEnvironment(2) the text ends with
        // "environment=2".
        clipboard.setText("version=" + AppConfig.versionName + ", environment=" + AppSP.getPrefsMode());
    }

    /**
     * Modes 0, 1 and 2 map to the production, development and test buttons. Any other value leaves
     * every button enabled, and the browser test button is never changed here.
     */
    private void updateEnvironmentButtons() {
        int prefsMode = AppSP.getPrefsMode();
        if (prefsMode == 0) {
            productionButton.setEnabled(false);
            productionButton.setText("当前生产环境");

        } else if (prefsMode == 1) {
            developmentButton.setEnabled(false);
            developmentButton.setText("当前开发环境");

        } else if (prefsMode == 2) {
            testButton.setEnabled(false);
            testButton.setText("当前测试环境");
        }
    }
}
