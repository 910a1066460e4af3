/*
 * Opens the service agreement in FragmentAppLauncher. The entry's methodName is the agreement
 * title and its callbackName is the license address from UrlBuilder, the same entry the about page
 * builds.
 */
package business.login.view;

import android.view.View;

import com.tencent.smd.R;

import common.config.UrlBuilder;
import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

class LoginFillAgreementListener implements View.OnClickListener {
    final FragmentLoginFill fill;

    LoginFillAgreementListener(FragmentLoginFill fill) {
        this.fill = fill;
    }

    @Override
    public void onClick(View v) {
        JsHandlerEntry e = new JsHandlerEntry();
        e.methodName = fill.getString(R.string.service_agreement);
        e.callbackName = UrlBuilder.getLicenseUrl();
        fill.openPage(e, FragmentAppLauncher.class);
    }
}
