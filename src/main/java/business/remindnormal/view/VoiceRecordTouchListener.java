/*
 * Press-and-hold recording for the voice remind. Pressing starts the wake lock, the recorder and
 * the sampling timer. Releasing or cancelling stops them, then either keeps the recording for
 * playback or discards it when it is shorter than one second. The returned flag tells the view
 * whether the event was consumed.
 */
package business.remindnormal.view;

import android.view.MotionEvent;
import android.view.View;


import com.tencent.smd.R;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final FragmentRemindCreateVoice owner;

    VoiceRecordTouchListener(FragmentRemindCreateVoice fragmentRemindCreateVoice) {
        this.owner = fragmentRemindCreateVoice;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.hideKeyboard(owner.titleInput);
        boolean handled = false;
        // Only down, up and cancel are handled; every other action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When storage is not ready, only a toast is shown and handled stays false.
                if (!owner.recorder.isStorageReady()) {
                    owner.showToast("发送语音需要sdcard支持！");
                } else {
                    // Any exception during setup shows its message, unpresses the view and
                    // releases the wake lock only if it is held, leaving handled false.
                    try {
                        v.setPressed(true);
                        owner.playLayer.setVisibility(View.VISIBLE);
                        owner.recordButton.setBackground(owner.activity.getResources().getDrawable(R.drawable.remind_record));
                        owner.wakeLock.acquire();
                        owner.recorder.startRecord();
                        // Samples are cleared after the recorder starts and before the timer
                        // begins, so the new recording starts with an empty waveform.
                        owner.waveSamples.clear();
                        // The timer starts at offset 0 with the current viewStatus; RecordHandler
                        // stores samples only while that status is Record.
                        owner.startTimer(0, 0, owner.viewStatus);
                        handled = true;
                    } catch (Exception e) {
                        owner.showToast(e.getMessage());
                        v.setPressed(false);
                        if (owner.wakeLock.isHeld()) {
                            owner.wakeLock.release();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                owner.playLayer.setVisibility(View.GONE);
                owner.recordButton.setBackground(owner.activity.getResources().getDrawable(R.drawable.remind_record_init));
                owner.recorder.stopRecord();
                owner.stopTimer();
                // A recording is kept only if a timer exists and sampleOffset has reached 1000 ms;
                // for example, 2300 ms gives recordSeconds = ceil(2.3) = 3.
                if (owner.timer != null && owner.sampleOffset >= 1000) {
                    owner.viewStatus = RecordViewStatus.Play;
                    owner.updateControls();
                    owner.recordSeconds = (int) Math.ceil(owner.sampleOffset/1000.0);
                    // More than 70 samples are reduced by sampleWaveform and redrawn; with 70 or
                    // fewer, the waveform drawn during recording stays as it is.
                    if (owner.waveSamples.size() > 70) {
                        owner.waveSamples = owner.sampleWaveform(owner.waveSamples);
                        owner.drawWaveform(owner.waveImage, owner.waveSamples, owner.recordedPaint, owner.viewStatus);
                    }
                    if (owner.wakeLock.isHeld()) {
                        owner.wakeLock.release();
                    }
                    handled=true;
                } else {
                    owner.recorder.discardRecording();
                    // The too-short toast appears only when a timer exists, so without one the
                    // recording is discarded without a message.
                    if (owner.timer != null) {
                        owner.showToast("请录制至少1秒钟语音");
                    }
                    // a too short recording must not keep the wake lock held
                    if (owner.wakeLock.isHeld()) {
                        owner.wakeLock.release();
                    }
                    handled=true;
                }
                break;
        }

        return handled;
    }
}
