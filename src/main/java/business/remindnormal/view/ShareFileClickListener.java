/*
 * Sends the fragment's chosen file. A non-blank message from checkContacts is shown and stops the
 * send; otherwise a progress dialog opens and an UploadTask uploads the file, reporting to a
 * FileUploadCallback.
 */
package business.remindnormal.view;

import android.view.View;

import common.fileshare.FileData;
import common.fileshare.UploadTask;
import common.utils.FileTypeUtils;
import common.utils.FileUtils;

import java.util.UUID;

class ShareFileClickListener implements View.OnClickListener {
    final FragmentRemindCreateFile fragment;

    ShareFileClickListener(FragmentRemindCreateFile fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 检查输入是否有效
        String result = fragment.checkContacts();
        if (FileTypeUtils.isNotBlank(result)) {
            fragment.showMessage(result);
        } else {
            fragment.showProgress("请稍候...", false);
            FileData fileData = new FileData();
            fileData.localPath = fragment.file.getAbsolutePath();
            fileData.fileName = FileUtils.getFileName(fragment.file.getAbsolutePath());
            // baseName is a random UUID with its hyphens removed, 32 hex characters.
            fileData.baseName = UUID.randomUUID().toString().replace("-", "");
            new UploadTask(new FileUploadCallback(this), fileData).execute(fileData);
        }
    }
}
