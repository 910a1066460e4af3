/*
 * Play button for the recorded voice. A switch on viewStatus either starts playback from the
 * beginning, requests a stop, or resumes after a pause, and it drives the waveform timer to match.
 */
package business.remindnormal.view;

import android.view.View;


class VoicePlayClickListener implements View.OnClickListener {

    final FragmentRemindCreateVoice owner;

    VoicePlayClickListener(FragmentRemindCreateVoice fragmentRemindCreateVoice) {
        this.owner = fragmentRemindCreateVoice;
    }

    @Override
    public void onClick(View view) {
        owner.hideKeyboard(owner.titleInput);
        // Spreads the recording over the stored samples: 5 seconds and 70 samples give 5000 / 70 =
        // 71 ms per tick in integer arithmetic. waveSamples must be non-empty at this point.
        owner.timerPeriod = owner.recordSeconds*1000 / owner.waveSamples.size();
        switch (owner.viewStatus) {
            case Play:
                // playPosition is reset before the waveform is redrawn and playback starts from
                // the recorder's audio file.
                owner.playPosition = -1;
                owner.drawWaveform(owner.waveImage, owner.waveSamples, owner.recordedPaint,owner.viewStatus);
                owner.recorder.play(owner.recorder.getAudioFilePath(), new VoicePlaybackCompletionListener(this));
                owner.viewStatus = RecordViewStatus.Playing;
                owner.updateControls();
                owner.startTimer(0,-1,owner.viewStatus);
                break;
            case Playing:
                // Here only the stopped flag is set; RecordHandler performs the pause on its next
                // tick.
                owner.stopped = true;
                break;
            case Paused:
                owner.recorder.resumePlayback();
                owner.viewStatus = RecordViewStatus.Playing;
                owner.updateControls();
                // Both counters step back by one tick, which undoes the advance made by the tick
                // that applied the pause, since RecordHandler adds timerPeriod before pausing and
                // RecordTimerTask increments playPosition.
                owner.startTimer(owner.sampleOffset - owner.timerPeriod,--owner.playPosition,owner.viewStatus);
                break;
        }
    }
}
