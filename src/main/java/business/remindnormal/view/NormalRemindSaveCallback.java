/*
 * Handles the save result for a file remind and reaches the fragment through
 * listener.shareListener.fragment. On success it optionally shares, returns to
 * FragmentRemindNavigation and broadcasts the saved remind; on failure it shows the error text.
 */
package business.remindnormal.view;

import business.remind.RemindAddCallback;
import business.remind.data.RemindData;
import business.remind.view.FragmentRemindNavigation;

import common.event.EventCenter;
import common.event.EventMessage;
import common.config.AppConfig;
import common.utils.FileTypeUtils;
import common.utils.ShareUtils;

import view.fragment.PopRequest;

/**
 * Save callback for the file remind screen, reached through the upload callback's share
 * listener.
 */
class NormalRemindSaveCallback implements RemindAddCallback {
    final FileUploadCallback listener;

    NormalRemindSaveCallback(FileUploadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdded(String errorMessage, RemindData rData) {
        listener.shareListener.fragment.hideLoading();
        // A blank errorMessage means success; the loading indicator has already been hidden for
        // both outcomes.
        if (FileTypeUtils.isBlank(errorMessage)) {
            PopRequest popRequest = new PopRequest(null, FragmentRemindNavigation.class);
            // Sharing happens only when AppConfig.wxApi reports its app installed, and it uses the
            // returned rData; both branches then go back with the same PopRequest.
            if (AppConfig.wxApi.isWXAppInstalled()) {
                ShareUtils.share(listener.shareListener.fragment.activity,rData,false);
                listener.shareListener.fragment.activity.back(popRequest);
            } else {
                listener.shareListener.fragment.activity.back(popRequest);
            }
            // Subscribers to EVENTKEY_REMINDADD receive rData after the back navigation has been
            // requested.
            EventCenter.getInstance().post("EVENTKEY_REMINDADD", new EventMessage(rData));
        } else {
            listener.shareListener.fragment.showToast(errorMessage);
        }
    }
}
