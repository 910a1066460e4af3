/*
 * Resets the recorder screen when voice playback reaches its end: the timer stops, the view
 * returns to the Play state, and the waveform is redrawn in the played paint.
 */
package business.remindnormal.view;

import android.media.MediaPlayer;

class PlayCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final RecordClickListener holder;

    PlayCompletionListener2(RecordClickListener recordListener) {
        this.holder = recordListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        holder.fragment.stopTimer();
        holder.fragment.status = RecordViewStatus.Play;
        holder.fragment.updateStatusView();
        holder.fragment.voiceRecorder.stopPlayback();
        holder.fragment.drawWaveform(holder.fragment.voiceImage, holder.fragment.samples, holder.fragment.playedPaint, holder.fragment.status);
        // Shows the full length, so a sampleLimit of 3 appears as 3 followed by a double quote.
        holder.fragment.voiceSeconds.setText(holder.fragment.sampleLimit + "\"");
    }
}
