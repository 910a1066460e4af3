/*
 * Handles the progress ticks of an ESAudioPlayerView. Each message with what 1 shows the current
 * time, advances startIndex by frameInterval and redraws the waveform as playing. After any
 * message it carries out a pause that was requested through flag.
 */
package business.remindnormal.view;

import android.os.Handler;
import android.os.Message;

//UI刷新
class PlayerHandler extends Handler {
    final ESAudioPlayerView playerView;

    PlayerHandler(ESAudioPlayerView esaudioplayerview) {
        playerView = esaudioplayerview;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Ticks queued before the view stopped are dropped, together with any pending pause
        // request.
        if (playerView.stopped) {
            return;
        }
        switch (message.what) {
            case 1:
                playerView.secondsView.setText(playerView.formatSeconds(playerView.startIndex));
                // Example: with frameInterval 100, the ticks show 0, 100, 200 and so on;
                // startIndex always runs one interval ahead of the text shown.
                playerView.startIndex = playerView.startIndex + playerView.frameInterval;
                playerView.drawWaveform(playerView.waveformView, playerView.voiceData.waveform, playerView.playedPaint, PlayViewStatus.Playing);
                break;
            default:
                break;
        }
        // Set by PlayClickListener in the Playing state; cleared here so the pause happens only
        // once.
        if (playerView.flag) {
            playerView.pause();
            playerView.flag = false;
        }
    }
}
