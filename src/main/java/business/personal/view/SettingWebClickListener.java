/*
 * Opens a web page in the in-app launcher. It builds a launcher entry whose callbackName holds the
 * base URL joined with the row's relative url.
 */
package business.personal.view;

import android.view.View;

import view.fragment.BaseFragment;
import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

import common.config.UrlBuilder;

class SettingWebClickListener implements View.OnClickListener {
    final PersonalSettingItem settingItem;
    final String url;
    final BaseFragment fragment;

    SettingWebClickListener(PersonalSettingItem settingItem, String url, BaseFragment fragment) {
        this.settingItem = settingItem;
        this.url = url;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      JsHandlerEntry entry = new JsHandlerEntry();
      // Only the URL is carried in callbackName; the method name is set to an empty string.
      entry.methodName = "";
      entry.callbackName = UrlBuilder.getBaseUrl()+url;
      fragment.openPage(entry, FragmentAppLauncher.class);
    }
}
