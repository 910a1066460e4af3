/*
 * Completion listener for a playback started by PlayClickListener: it stops the progress timer,
 * returns the view to Play, releases the player, redraws the waveform in the played paint and
 * shows the full duration.
 */
package business.remindnormal.view;

import android.media.MediaPlayer;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayClickListener clickListener;

    PlayCompletionListener(PlayClickListener playclicklistener) {
        clickListener = playclicklistener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        ESAudioPlayerView playerView = clickListener.playerView;
        playerView.stopTimer();
        playerView.status = PlayViewStatus.Play;
        playerView.updateButton();
        // stopPlayback also clears the manager's stored listener, so later plays or discards do
        // not fire this one again.
        playerView.player.stopPlayback();
        playerView.drawWaveform(playerView.waveformView, playerView.voiceData.waveform, playerView.playedPaint, playerView.status);
        // duration is in whole seconds; times 1000 gives the same scale as the startIndex values
        // that PlayerHandler passes to formatSeconds.
        playerView.secondsView.setText(playerView.formatSeconds(playerView.voiceData.duration * 1000));
    }
}
