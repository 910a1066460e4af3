/*
 * Runs when the recorded voice finishes playing and reaches the voice fragment through the play
 * listener's owner. It stops the timer, returns viewStatus to Play, refreshes the controls and
 * stops playback before repainting.
 */
package business.remindnormal.view;

import android.media.MediaPlayer;


class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener owner;

    VoicePlaybackCompletionListener(VoicePlayClickListener voicePlayClickListener) {
        this.owner = voicePlayClickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.owner.stopTimer();
        owner.owner.viewStatus = RecordViewStatus.Play;
        owner.owner.updateControls();
        owner.owner.recorder.stopPlayback();
        // The whole wave is drawn with playedPaint, and the label is reset to the total
        // recordSeconds.
        owner.owner.drawWaveform(owner.owner.waveImage, owner.owner.waveSamples,owner.owner.playedPaint,owner.owner.viewStatus);
        owner.owner.secondsText.setText(owner.owner.recordSeconds+"\"");
    }
}
