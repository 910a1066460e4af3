/*
 * Upload callback for the text remind's attachments. Each successful file becomes an AudioItem
 * appended to the remind's attachments, and the remind is sent once the fragment's flag counter
 * reaches the file count. A failure hides loading and shows a toast naming the file; start and
 * progress events are ignored.
 */
package business.remindnormal.view;

import common.fileshare.FileData;
import common.fileshare.UploadListener;

import business.remindnormal.model.AudioItem;
import business.remindnormal.model.RemindNormalContent;

class TextUploadListener implements UploadListener {
    final FragmentRemindCreateText owner;

    TextUploadListener(FragmentRemindCreateText fragmentRemindCreateText) {
        this.owner = fragmentRemindCreateText;
    }

    @Override
    public void onUploadStarted(FileData fileData) {

    }

    @Override
    public void onProgress() {

    }

    @Override
    public void onUploadFailed(FileData fileData) {
        owner.hideLoading();
        owner.showToast(fileData.fileName + "上传失败");
    }

    @Override
    public synchronized void onUploadSucceeded(FileData fileData) {
        AudioItem item = new AudioItem();
        item.remindResourceId = fileData.fileId;
        item.filePathOne = fileData.localPath;
        item.urlPathKey = fileData.sourceUrl;
        ((RemindNormalContent) owner.remindData.shareData).attachments.add(item);
        owner.flag++;
        // For example, with 3 files sendRemind runs on the third success; a failure does not
        // increment flag, so after one failure the count of 3 is never reached and nothing is
        // sent.
        if (owner.flag == owner.fileList.size()) {
            owner.sendRemind();
        }
    }
}
