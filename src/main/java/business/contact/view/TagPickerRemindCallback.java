/*
 * Handles the result of adding a share reminder from the tag picker. The loading dialog is hidden
 * first. On success it shares an image when the wx API reports its app installed, goes back with a
 * PopRequest carrying null and the value 2 in both cases, then posts EVENTKEY_REMINDADD with the
 * fragment's remindData. On failure it toasts the message and stays on the page.
 */
package business.contact.view;

import android.text.TextUtils;

import business.remind.RemindAddCallback;
import business.remind.data.RemindData;
import common.config.AppConfig;
import common.config.Session;
import common.config.UrlBuilder;
import common.event.EventCenter;
import common.event.EventMessage;
import common.utils.FileTypeUtils;
import view.fragment.PopRequest;
import view.webview.ShareImageTask;

class TagPickerRemindCallback implements RemindAddCallback {
    final FragmentTagPicker fragment;

    TagPickerRemindCallback(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // business.remind.RemindAddCallback
    public void onAdded(String str, RemindData remindData) {
        this.fragment.activity.hideLoadingDialog();
        if (FileTypeUtils.isBlank(str)) {
            PopRequest popRequest = new PopRequest(null, 2);
            if (AppConfig.wxApi.isWXAppInstalled()) {
                // The share link is built from the fragment's remindData id and signature, not
                // from the callback argument.
                String smdPageUrl = UrlBuilder.getSmdPageUrl(this.fragment.remindData.remindId, this.fragment.remindData.smdSignature);
                // The image is the account portrait URL, or a fixed default image URL when the
                // portrait is empty.
                new ShareImageTask("wx", this.fragment.remindData.title,
                        this.fragment.remindData.getShareDesc(), smdPageUrl, this.fragment.activity).execute(
                        TextUtils.isEmpty(Session.getInstance().getAccountInfo().portrait) ?
                                "http://static.example/img/share_icon_3x.png" :
                                Session.getInstance().getAccountInfo().portrait
                );
                this.fragment.activity.back(popRequest);
            } else {
                this.fragment.activity.back(popRequest);
            }
            EventCenter.getInstance().post("EVENTKEY_REMINDADD", new EventMessage(this.fragment.remindData));
            return;
        }
        this.fragment.activity.showToast(str);
    }
}
