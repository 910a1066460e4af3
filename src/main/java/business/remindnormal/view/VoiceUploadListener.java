/*
 * Upload callback for the voice remind. The .amr file fills in the remind's voiceItem, and every
 * other file becomes an AudioItem attachment. pendingCount counts successes, and the remind is
 * sent when it equals the file count; a failure only hides loading and shows a toast with the file
 * name.
 */
package business.remindnormal.view;

import common.fileshare.FileData;
import common.fileshare.UploadListener;

import business.remindnormal.model.AudioItem;
import business.remindnormal.model.RemindNormalContent;

class VoiceUploadListener implements UploadListener {
    final FragmentRemindCreateVoice owner;

    VoiceUploadListener(FragmentRemindCreateVoice fragmentRemindCreateVoice) {
        this.owner = fragmentRemindCreateVoice;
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
        RemindNormalContent noteData = (RemindNormalContent) owner.remindData.shareData;
        // The extension test ignores case, so a path ending in ".AMR" is also treated as the voice
        // recording.
        if (!fileData.localPath.toLowerCase().endsWith(".amr")) {
            AudioItem item = new AudioItem();
            item.remindResourceId = fileData.fileId;
            item.filePathOne = fileData.localPath;
            item.urlPathKey = fileData.sourceUrl;
            noteData.attachments.add(item);
        } else {
            // Precondition: noteData.voiceItem is non-null when an .amr file arrives.
            noteData.voiceItem.resourceId = fileData.fileId;
            noteData.voiceItem.filePath = fileData.localPath;
            // duration is the recorded length taken from recordSeconds.
            noteData.voiceItem.duration = owner.recordSeconds;
            // The waveform list is stored by reference, so voiceItem shares the same list object
            // as the fragment's waveSamples.
            noteData.voiceItem.waveform = owner.waveSamples;
        }
        owner.pendingCount++;
        if (owner.pendingCount == owner.fileList.size()) {
            owner.sendRemind();
        }
    }
}
