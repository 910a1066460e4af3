/*
 * Handles the ticks of the record and replay timer. Each message with what 1 updates the seconds
 * label and advances startPosition by timerPeriod. In Record status it also appends the live
 * amplitude as a new sample. It then redraws the waveform with the status carried in message.obj.
 * A pause request in hasRecording is carried out after the tick.
 */
package business.remindnormal.view;

import android.os.Handler;
import android.os.Message;

class RecordHandler2 extends Handler {
    final FragmentRemindCreate fragment;
    RecordHandler2(FragmentRemindCreate fragmentremindcreate) {
        fragment = fragmentremindcreate;
    }

    //ui刷新
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Ticks already queued when the timer stopped are ignored, including any pending pause
        // request.
        if (fragment.timerStopped)
            return;
        int what = message.what;
        RecordViewStatus recordviewstatus = (RecordViewStatus) message.obj;
        switch (what) {
        case 1: // '\001'
            fragment.voiceSeconds.setText((new StringBuilder()).append((int) Math.ceil(fragment.startPosition / 1000)).append("\"").toString());
            fragment.startPosition = fragment.startPosition + fragment.timerPeriod;
            double d = fragment.voiceRecorder.getAmplitude();
            // New samples are added only while recording; during replay the list is fixed and only
            // redrawn.
            if(fragment.status == RecordViewStatus.Record)
                fragment.samples.add(Double.valueOf(d));
            // The status drawn is the one captured when the task was scheduled, not necessarily
            // the fragment's current status.
            fragment.drawWaveform(fragment.voiceImage, fragment.samples, fragment.unplayedPaint, recordviewstatus);
            break;
        default:
            break;
        }
        // hasRecording is used as the pause request set by RecordClickListener in the Playing
        // state.
        if (fragment.hasRecording) {
            fragment.pauseRecording();
            fragment.hasRecording = false;
        }
    }
}
