/*
 * Download listener for an ESAudioPlayerView's voice file. On completion it stores the local path
 * and, when the duration or the waveform is missing, probes the file for both. It then saves the
 * voice data and shows the player once the path, waveform and duration are all present. Progress,
 * failure and start are ignored.
 */
package business.remindnormal.view;

import android.media.MediaPlayer;

import business.remindnormal.RemindNormalManager;

import common.fileshare.DownloadCallback;
import common.fileshare.FileData;
import common.utils.FileTypeUtils;

class FileDownloadCallback implements DownloadCallback {
    final ESAudioPlayerView playerView;

    FileDownloadCallback(ESAudioPlayerView esaudioplayerview) {
        playerView = esaudioplayerview;
    }

    //下载进度的回调
    @Override
    public void onProgress() {
    }
    //下载成功
    @Override
    public void onComplete(FileData filedata) {
        //语音对象语音位置改为下载位置
        playerView.voiceData.filePath = filedata.localPath;
        //如果语音时长是0或者波形数组未创建或无数据，读取时长并采样
        if (playerView.voiceData.duration == 0 || playerView.voiceData.waveform == null || playerView.voiceData.waveform.size() == 0) {
            // A temporary player is used only to read the duration, and it is released on both
            // paths.
            MediaPlayer mediaplayer = new MediaPlayer();
            try {
                mediaplayer.reset();
                mediaplayer.setDataSource(filedata.localPath);
                mediaplayer.prepare();
            } catch (Exception exception) {
                exception.printStackTrace();
                mediaplayer.release();
                // A failed prepare returns early, so nothing is saved and the player is not shown.
                return;
            }
            // Milliseconds are floored to whole seconds: 4700 ms gives 4. A clip under 1000 ms
            // gives 0, so showVoice below is skipped.
            playerView.voiceData.duration = (int) Math.floor(mediaplayer.getDuration() / 1000.0);
            mediaplayer.release();
            try {
                // A sampling failure is only printed; the voice data is still saved with whatever
                // waveform it already had.
                playerView.voiceData.waveform = AudioRecorderManager.getInstance().sampleWaveform(playerView.voiceData.filePath, playerView.voiceData.duration);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        RemindNormalManager.getInstance().saveVoice(playerView.voiceData);
        if(FileTypeUtils.isNotBlank(playerView.voiceData.filePath) && playerView.voiceData.waveform != null && playerView.voiceData.waveform.size() > 0 && playerView.voiceData.duration > 0)
            playerView.showVoice();
    }

    //下载失败回调函数
    @Override
    public void onFail(FileData filedata) {
    }
    //下载开始回调的函数
    @Override
    public void onStart(FileData filedata) {
    }
}
