/*
 * Send button for the text remind. It resets the flag counter, collects and validates the input,
 * and on a validation error only shows a toast. Otherwise it shows loading, builds the file list,
 * and either uploads the files or sends the remind directly.
 */
package business.remindnormal.view;

import android.view.View;

import common.fileshare.FileUpload;
import common.utils.FileTypeUtils;

class TextSendClickListener implements View.OnClickListener {
    final FragmentRemindCreateText owner;

    TextSendClickListener(FragmentRemindCreateText fragmentRemindCreateText) {
        this.owner = fragmentRemindCreateText;
    }

    @Override
    public void onClick(View v) {
        //send
        owner.flag = 0;
        owner.collectRemindData();
        String checkError = owner.checkInput();
        if (FileTypeUtils.isNotBlank(checkError)) {
            owner.showToast(checkError);
        } else {
            owner.showLoading("请稍候...", false);
            owner.buildFileList();
            // When there are files, sending is left to the upload callback after the uploads
            // finish; with an empty file list, sendRemind is called right away.
            if (owner.fileList.size() > 0) {
                FileUpload.getInstance().startUpload(owner.fileList, owner.uploadCallback, FileUpload.UploadType.File);
            } else {
                owner.sendRemind();
            }
        }
    }
}
