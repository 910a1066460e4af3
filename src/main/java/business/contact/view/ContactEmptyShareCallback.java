/*
 * Handles the result of adding a reminder share from the empty contact view. On success it shares
 * an image when the wx API reports its app installed, goes back a page either way, and posts
 * EVENTKEY_REMINDADD with the view's remind data. On failure it only shows the message as a toast.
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
import view.webview.ShareImageTask;

class ContactEmptyShareCallback implements RemindAddCallback {
    final ContactEmptyView emptyView;

    ContactEmptyShareCallback(ContactEmptyView contactEmptyView) {
        this.emptyView = contactEmptyView;
    }

    @Override // business.remind.RemindAddCallback
    public void onAdded(String str, RemindData remindData) {
        // Hidden first, on both success and failure.
        this.emptyView.activity.hideLoadingDialog();
        if (FileTypeUtils.isBlank(str)) {
            if (AppConfig.wxApi.isWXAppInstalled()) {
                // The share link uses the view's own remindData id and signature, not the
                // remindData argument of this callback.
                String smdPageUrl = UrlBuilder.getSmdPageUrl(this.emptyView.remindData.remindId,
                        this.emptyView.remindData.smdSignature);
                // The image argument is the account portrait URL, or a fixed default image URL
                // when the portrait is empty.
                new ShareImageTask("wx", this.emptyView.remindData.title, this.emptyView.remindData.getShareDesc(),
                        smdPageUrl, this.emptyView.activity).execute(TextUtils.isEmpty(Session.getInstance()
                        .getAccountInfo().portrait) ?
                        "http://static.example/img/share_icon_3x.png" :
                        Session.getInstance().getAccountInfo().portrait);
                this.emptyView.activity.back();
            } else {
                this.emptyView.activity.back();
            }
            // Posted after going back, whether or not the share was started.
            EventCenter.getInstance().post("EVENTKEY_REMINDADD",
                    new EventMessage(this.emptyView.remindData));
            return;
        }
        this.emptyView.activity.showToast(str);
    }
}
