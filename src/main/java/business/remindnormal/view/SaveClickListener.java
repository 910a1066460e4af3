/*
 * Save-button handler: it resets the upload counter, fills and validates the remind data, then
 * either uploads the collected attachments or submits at once when there are none. For uploads,
 * UploadCallback submits after the last one succeeds.
 */
package business.remindnormal.view;

import android.view.View;

import common.fileshare.FileUpload;
import common.fileshare.FileUpload.UploadType;
import common.utils.FileTypeUtils;

class SaveClickListener implements android.view.View.OnClickListener {
    final FragmentRemindCreate fragment;

    SaveClickListener(FragmentRemindCreate fragmentremindcreate) {
        fragment = fragmentremindcreate;
    }

    //点存储按钮触发的函数
    @Override
    public void onClick(View view) {
        // position counts finished uploads, and UploadCallback compares it with fileDatas.size();
        // it must restart at 0 for each save.
        fragment.position = 0;
        fragment.fillRemindData();
        String s = fragment.checkInput();
        // A non-blank result from checkInput is the validation message, and nothing is uploaded or
        // submitted.
        if (FileTypeUtils.isNotBlank(s))
            fragment.showToast(s);
        else
        {
            // The loading indicator stays up until RemindCallback or an upload failure hides it.
            fragment.showLoading("\u8BF7\u7A0D\u5019...", false);
            fragment.collectAttachments();
            if(fragment.fileDatas.size() > 0)
                FileUpload.getInstance().startUpload(fragment.fileDatas, fragment.uploadListener, UploadType.File);
            else
                fragment.submitRemind();
        }
    }
}
