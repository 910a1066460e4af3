/*
 * Receives per-file upload results for a remind save. Each success is filed into the remind's
 * RemindNormalContent. An amr file fills voiceItem with its id, path, sampleLimit as the duration
 * and the recorded samples as the waveform; any other file becomes a new AudioItem attachment.
 * position counts successes, and the remind is submitted when it reaches fileDatas.size(); a
 * failure only hides loading and shows a toast, without counting.
 */
package business.remindnormal.view;

import business.remindnormal.model.AudioItem;
import business.remindnormal.model.RemindNormalContent;

import common.fileshare.FileData;
import common.fileshare.UploadListener;
import common.utils.FileUtils;

class UploadCallback implements UploadListener {
    final FragmentRemindCreate fragment;

    UploadCallback(FragmentRemindCreate fragmentremindcreate) {
        fragment = fragmentremindcreate;
    }

    //上传开始回调
    @Override
    public void onUploadStarted(FileData filedata) {
    }

    //上传进度反馈
    @Override
    public void onProgress() {
    }

    //上传失败回调
    @Override
    public void onUploadFailed(FileData filedata) {
        // Failure does not advance position, so this save is not submitted from here.
        fragment.hideLoading();
        fragment.showToast((new StringBuilder()).append(filedata.fileName).append("\u4E0A\u4F20\u5931\u8D25").toString());
    }

    //上传成功回调
    @Override
    public synchronized void onUploadSucceeded(FileData filedata) {
        // The synchronized method serialises concurrent success callbacks, so the increment and
        // the submit check below are not interleaved.
        String s = FileUtils.getFileExtension(filedata.localPath);
        RemindNormalContent remindnormalcontent = (RemindNormalContent)fragment.remindData.shareData;
        //如果是语音文件，保存到语音内容
        if(s.equalsIgnoreCase("amr"))
        {
            remindnormalcontent.voiceItem.resourceId = filedata.fileId;
            remindnormalcontent.voiceItem.filePath = filedata.localPath;
            // sampleLimit is stored as the voice duration, the same value RecordClickListener uses
            // for replay timing.
            remindnormalcontent.voiceItem.duration = fragment.sampleLimit;
            remindnormalcontent.voiceItem.waveform = fragment.samples;
        } else
        { //文件记录添加
            AudioItem audioitem = new AudioItem();
            audioitem.remindResourceId = filedata.fileId;
            audioitem.filePathOne = filedata.localPath;
            audioitem.urlPathKey = filedata.sourceUrl;
            remindnormalcontent.attachments.add(audioitem);
        }
        
        // Example: with 3 files in fileDatas, the third success makes position 3 and triggers
        // submitRemind.
        fragment.position = 1 + fragment.position;
        //上传完落记录
        if(fragment.position == fragment.fileDatas.size())
            fragment.submitRemind();
    }
}
