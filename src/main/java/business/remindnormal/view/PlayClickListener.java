/*
 * Play-button handler for ESAudioPlayerView, driving a three-state cycle. Play starts playback and
 * the progress timer; Playing only sets flag, which PlayerHandler turns into a pause on its next
 * tick; Paused resumes and restarts the timer. If playback cannot start, the path is cleared and
 * prepareVoice is called to fetch the file again.
 */
package business.remindnormal.view;

import android.view.View;
import android.widget.Toast;

import common.utils.FileTypeUtils;

class PlayClickListener implements android.view.View.OnClickListener {
    final ESAudioPlayerView playerView;

    PlayClickListener(ESAudioPlayerView esaudioplayerview) {
        playerView = esaudioplayerview;
    }

    @Override
    public void onClick(View view) {
        // A blank path only raises a toast; the state switch below still runs.
        if (FileTypeUtils.isBlank(playerView.voiceData.filePath))
            Toast.makeText(playerView.context, "\u8BED\u97F3\u6587\u4EF6\u4E0B\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT).show();
        // Notified on every click, before any state change.
        if (playerView.listener != null)
            playerView.listener.onDone();

        switch (playerView.status) {
        //如果为准备状态，开始播放，状态设置为播放，刷新播放状态，设置定时器更新播放进度
        case Play:
            //未播放的画笔刷新
            playerView.drawWaveform(playerView.waveformView, playerView.voiceData.waveform, playerView.unplayedPaint, playerView.status);
            //这里开始播放，播放结束的处理看PlayCompletionListener这个类
            String s1 = playerView.player.play(playerView.voiceData.filePath, new PlayCompletionListener(this));
            // A non-blank result from play is the exception message, so the stored path is treated
            // as bad and reloaded.
            if (FileTypeUtils.isNotBlank(s1)) {
                Toast.makeText(playerView.context, "\u4E0B\u8F7D\u8BED\u97F3\u5931\u8D25\uFF0C\u6B63\u5728\u5C1D\u8BD5\u91CD\u65B0\u4E0B\u8F7D", Toast.LENGTH_SHORT).show();
                playerView.voiceData.filePath = "";
                playerView.prepareVoice();
                break;
            }
            playerView.status = PlayViewStatus.Playing;
            playerView.updateButton();
            playerView.startTimer(0, -1);
            break;
        //如果为播放状态，标记暂停
        case Playing:
            // The pause is deferred: PlayerHandler reads and clears flag after its next message,
            // so the pause happens on the handler's thread between progress ticks.
            playerView.flag = true;
            break;
        //如果为暂停状态，继续播放，状态设置为播放
        case Paused:
            playerView.player.resumePlayback();
            playerView.status = PlayViewStatus.Playing;
            playerView.updateButton();
            // PlayerHandler advances startIndex after showing it, so stepping back one
            // frameInterval shows the last displayed time again. Example: the last tick showed
            // 3000 with an interval of 100, startIndex is 3100, and the resume passes 3000.
            playerView.startTimer(playerView.startIndex - playerView.frameInterval, --playerView.playIndex);
            break;
        default:
            break;
        }
    }
}
