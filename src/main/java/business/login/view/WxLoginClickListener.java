/*
 * Starts wx login only when the client behind AppConfig.wxApi is installed, showing loading and
 * disabling the button to block repeat taps. Otherwise it shows a toast asking the user to install
 * the client.
 */
package business.login.view;

import android.view.View;

import common.config.AppConfig;
import common.utils.ShareUtils;

class WxLoginClickListener implements View.OnClickListener {
    final FragmentLoginFill fill;

    WxLoginClickListener(FragmentLoginFill fill) {
        this.fill = fill;
    }

    @Override
    public void onClick(View v) {
        // 判断是否安装了微信
        if (AppConfig.wxApi.isWXAppInstalled()) {
            fill.showLoading("请稍候...", false);
            fill.wxLoginButton.setEnabled(false);
            ShareUtils.sendWxLogin();
        } else {
            fill.showToast("请先安装微信");
        }
    }
}
