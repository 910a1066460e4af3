/*
 * Completion callback for saving a voice remind. It hides the loading indicator; on a blank error
 * it shares when AppConfig.wxApi reports its app installed, goes back, and posts
 * EVENTKEY_REMINDADD carrying the fragment's remindData; a non-blank error is shown as a toast.
 */
package business.remindnormal.view;

import business.remind.RemindAddCallback;
import business.remind.data.RemindData;

import common.event.EventCenter;
import common.event.EventMessage;
import common.config.AppConfig;
import common.utils.FileTypeUtils;
import common.utils.ShareUtils;

class VoiceRemindSaveCallback implements RemindAddCallback {
    final FragmentRemindCreateVoice owner;

    VoiceRemindSaveCallback(FragmentRemindCreateVoice fragmentRemindCreateVoice) {
        this.owner = fragmentRemindCreateVoice;
    }

    @Override
    public void onAdded(String errorMessage, RemindData rData) {
        owner.hideLoading();
        if (FileTypeUtils.isBlank(errorMessage)) {
            if (AppConfig.wxApi.isWXAppInstalled()) {
                ShareUtils.share(owner.activity, owner.remindData, false);
                owner.activity.back();
            } else {
                owner.activity.back();
            }
            EventCenter.getInstance().post("EVENTKEY_REMINDADD", new EventMessage(owner.remindData));
        } else {
            owner.showToast(errorMessage);
        }
    }
}
