/*
 * Send button for the voice remind. It resets pendingCount, collects and validates input, and on a
 * validation error only shows a toast. Otherwise it shows loading, builds the file list, and
 * uploads the files or sends the remind directly.
 */
package business.remindnormal.view;

import android.view.View;

import common.fileshare.FileUpload;
import common.utils.FileTypeUtils;

class VoiceSendClickListener implements View.OnClickListener {
    final FragmentRemindCreateVoice owner;

    VoiceSendClickListener(FragmentRemindCreateVoice fragmentRemindCreateVoice) {
        this.owner = fragmentRemindCreateVoice;
    }

    @Override
    public void onClick(View v) {
        //send
        owner.pendingCount = 0;
        owner.collectRemindData();
        String checkError = owner.checkInput();
        if (FileTypeUtils.isNotBlank(checkError)) {
            owner.showToast(checkError);
        } else {
            owner.showLoading("请稍候...", false);
            owner.buildFileList();
            // With files to upload, sending waits for the upload callback to finish them all; an
            // empty list sends at once.
            if (owner.fileList.size() > 0) {
                FileUpload.getInstance().startUpload(owner.fileList, owner.uploadCallback, FileUpload.UploadType.File);
            } else {
                owner.sendRemind();
            }
        }
    }
}
