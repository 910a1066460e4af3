/*
 * Result callback for adding a remind. It hides the loading indicator. On success, meaning a blank
 * message, it shares the remind when wxApi reports its app installed, leaves the screen and posts
 * EVENTKEY_REMINDADD with the remind data; a non-blank message is shown as a toast instead.
 */
package business.remindnormal.view;

import business.remind.RemindAddCallback;
import business.remind.data.RemindData;

import common.config.AppConfig;
import common.event.EventCenter;
import common.event.EventMessage;
import common.utils.FileTypeUtils;
import common.utils.ShareUtils;

class RemindCallback implements RemindAddCallback {
    final FragmentRemindCreate fragment;

    RemindCallback(FragmentRemindCreate fragmentremindcreate) {
        fragment = fragmentremindcreate;
    }

    @Override
    public void onAdded(String s, RemindData remind) {
        fragment.hideLoading();
        // A blank s means the add succeeded; any other text is the error to show.
        if (FileTypeUtils.isBlank(s)) {
            if (AppConfig.wxApi.isWXAppInstalled()) {
                ShareUtils.share(fragment.activity, fragment.remindData, false);
                fragment.activity.back();
            } else {
                fragment.activity.back();
            }
            // The event carries fragment.remindData, not the remind argument passed in.
            EventCenter.getInstance().post("EVENTKEY_REMINDADD", new EventMessage(fragment.remindData));
        } else {
            fragment.showToast(s);
        }
    }
}
