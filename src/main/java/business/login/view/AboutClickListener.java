/*
 * Handles taps on the about page. Tapping the logo three times within 500 ms of the first tap
 * opens the release settings page. Tapping the service agreement text opens the license page in
 * FragmentAppLauncher.
 */
package business.login.view;

import android.view.View;

import com.tencent.smd.R;

import common.config.AppConfig;
import common.config.UrlBuilder;
import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

class AboutClickListener implements View.OnClickListener {
    final FragmentAbout about;
    /**
     * Counts logo taps in the current window; it goes back to 0 after the third tap or when
     * ClickResetRunnable runs.
     */
    int clickCount;

    AboutClickListener(FragmentAbout about) {
        this.about = about;

        clickCount = 0;
    }

    @Override
    public void onClick(View v) {
        // Three quick taps on the logo open the release settings page
        if (v == about.logoView) {
            // Example: taps at 0, 200 and 400 ms move the count 0→1→2 and then open the page; a
            // third tap at 600 ms would find the count already zeroed by the 500 ms reset, so it
            // would start a new window.
            switch (clickCount) {
                case 0:
                    clickCount++;

                    ClickResetRunnable clickResetRunnable = new ClickResetRunnable(this);
                    AppConfig.mainHandler.postDelayed(clickResetRunnable, 500);
                    break;
                case 1:
                    clickCount++;
                    break;
                case 2:
                    clickCount = 0;
                    about.openPage(Integer.valueOf(R.string.service_agreement), FragmentReleaseSetting.class);
                    break;
                default:
                    break;
            }
        } else if (v == about.serviceArgumentText) {
            JsHandlerEntry e = new JsHandlerEntry();
            e.methodName = about.getString(R.string.service_agreement);
            e.callbackName = UrlBuilder.getLicenseUrl();
            about.openPage(e, FragmentAppLauncher.class);
        }
    }
}
