/*
 * Handles the release settings buttons. Each environment button either reports that its mode is
 * already active, or stores the new mode, logs out and calls App.resetApp. The browser test button
 * opens a fixed bridge page in FragmentAppLauncher.
 */
package business.login.view;

import android.view.View;

import application.App;

import com.tencent.smd.R;

import common.sp.AppSP;

import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

class ReleaseSettingClickListener implements View.OnClickListener {
    final FragmentReleaseSetting setting;

    ReleaseSettingClickListener(FragmentReleaseSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        if (v == setting.productionButton) {
            if (AppSP.getPrefsMode() == 0) {
                setting.showToast("当前已经是生产环境");

            } else {
                // The mode is stored before copyAppInfo so that the clipboard shows the new value;
                // the toast, logout and reset then follow in that order.
                AppSP.setEnvironment(0);
                setting.showToast("切换环境成功,3s 后将重启");
                setting.logout();
                setting.copyAppInfo();
                application.App.resetApp();
            }

        } else if (v == setting.developmentButton) {
            // Same sequence as the production branch, with mode 1.
            if (AppSP.getPrefsMode() == 1) {
                setting.showToast("当前已经是开发环境");

            } else {
                AppSP.setEnvironment(1);
                setting.showToast("切换环境成功,3s 后将重启");
                setting.logout();
                setting.copyAppInfo();
                App.resetApp();
            }

        } else if (v == setting.testButton) {
            // Same sequence again, with mode 2.
            if (AppSP.getPrefsMode() == 2) {
                setting.showToast("当前已经是测试环境");

            } else {
                AppSP.setEnvironment(2);
                setting.showToast("切换环境成功,3s 后将重启");
                setting.logout();
                setting.copyAppInfo();
                App.resetApp();
            }
        } else if (v == setting.browserTestButton) {
            JsHandlerEntry e = new JsHandlerEntry();
            e.methodName = setting.getString(R.string.service_agreement);
            // A fixed development page address, independent of the stored mode.
            e.callbackName = "http://dev.example/m/index.html#v/index/bridge";
            setting.openPage(e, FragmentAppLauncher.class);

        }
    }
}
