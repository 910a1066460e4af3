package business.remindnormal.view;

import android.media.MediaPlayer;

/**
 * Resets the recorder view to play mode when playback ends and redraws the waveform in the played
 * paint.
 */
class PlayCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final RecordClickListener holder;

    PlayCompletionListener2(RecordClickListener recordListener) {
        this.holder = recordListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        holder.create.stopTimer();
        holder.create.status = FragmentRemindCreate.RecordViewStatus.Play;
        holder.create.updateStatusView();
        holder.create.voiceRecorder.stopPlayback();
        FragmentRemindCreate.drawWaveform(holder.create, holder.create.voiceImage, holder.create.samples, holder.create.playedPaint, holder.create.status);
        // The label shows the whole seconds stored when recording stopped, followed by a double
        // quote.
        holder.create.voiceSeconds.setText(holder.create.sampleLimit + "\"");
    }
}
