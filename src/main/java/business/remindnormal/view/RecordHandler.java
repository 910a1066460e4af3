/*
 * Processes the voice fragment's timer ticks on the handler's thread. Each tick updates the
 * seconds label, collects an amplitude sample and redraws the waveform.
 */
package business.remindnormal.view;

import android.os.Handler;
import android.os.Message;


class RecordHandler extends Handler {
    final FragmentRemindCreateVoice owner;

    RecordHandler(FragmentRemindCreateVoice fragmentRemindCreateVoice) {
        this.owner = fragmentRemindCreateVoice;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Once timerStopped is set, ticks are ignored entirely, and that includes the pending-stop
        // check below.
        if (!owner.timerStopped) {
            int viewId = msg.what;
            RecordViewStatus status = (RecordViewStatus) msg.obj;
            switch (viewId) {
                case 1:
                    // The label is written from sampleOffset before it is advanced by one
                    // timerPeriod.
                    owner.secondsText.setText((int) Math.ceil(owner.sampleOffset/1000) + "\"");
                    owner.sampleOffset += owner.timerPeriod;
                    double amp = owner.recorder.getAmplitude();
                    // An amplitude is read on every tick but stored only while viewStatus is
                    // Record; in the play states the existing samples are redrawn using the
                    // message's status.
                    if(owner.viewStatus== RecordViewStatus.Record) {
                        owner.waveSamples.add(amp);
                    }
                    owner.drawWaveform(owner.waveImage, owner.waveSamples, owner.recordedPaint, status);
                    break;
            }
            // A stop set by the play button is applied here on the next tick and then cleared.
            if(owner.stopped){
                owner.pauseRecording();
                owner.stopped=false;
            }
        }
    }
}
