/*
 * Drives push-to-talk recording on the record button. Pressing checks storage, shows the recording
 * layer, takes the wake lock, and starts the recorder and a timer. Releasing or cancelling stops
 * both, then keeps the clip and switches to Play if startPosition reached 1000, or discards it
 * with a message otherwise.
 */
package business.remindnormal.view;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smd.R;

class RecordTouchListener implements View.OnTouchListener {
    final FragmentRemindCreate fragment;

    RecordTouchListener(FragmentRemindCreate create) {
        this.fragment = create;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean isWithinPress = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without storage nothing is started and false is returned.
                if (!fragment.voiceRecorder.isStorageReady()) {
                    fragment.showMessage("发送语音需要sdcard支持！");
                    break;
                }
                try {
                    view.setPressed(true);
                    fragment.playLayer.setVisibility(View.VISIBLE);
                    fragment.voiceRecordButton.setBackground(fragment.activity.getResources().getDrawable(R.drawable.remind_record));
                    fragment.wakeLock.acquire();
                    // 按住开始录音
                    fragment.voiceRecorder.startRecord();
                    // Samples from any earlier recording are cleared so the waveform covers only
                    // this press.
                    fragment.samples.clear();
                    fragment.startPlayTimer(0, 0, fragment.status);
                    isWithinPress = true;
                } catch (Exception e) {
                    fragment.showMessage(e.getMessage());
                    view.setPressed(false);
                    if (fragment.wakeLock.isHeld()) {
                        fragment.wakeLock.release();
                    }
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                fragment.playLayer.setVisibility(View.GONE);
                fragment.voiceRecordButton.setBackground(fragment.activity.getResources().getDrawable(R.drawable.remind_record_init));
                fragment.voiceRecorder.stopRecord();
                fragment.stopTimer();
                // sampleLimit rounds up, so a startPosition of 2300 becomes 3.
                if (fragment.startPosition >= 1000) {
                    fragment.status = RecordViewStatus.Play;
                    fragment.updateStatusView();
                    fragment.sampleLimit = (int) Math.ceil(fragment.startPosition / 1000.0);
                    // Over 70 samples are reduced by downsample before drawing; with 70 or fewer
                    // no waveform is drawn here.
                    if (fragment.samples.size() > 70) {
                        fragment.samples = fragment.downsample(fragment.samples);
                        fragment.drawWaveform(fragment.voiceImage, fragment.samples, fragment.unplayedPaint, fragment.status);
                    }
                    // isHeld guards the release because the lock is not held when the press failed
                    // to start.
                    if (fragment.wakeLock.isHeld()) {
                        fragment.wakeLock.release();
                    }
                    isWithinPress = true;
                }
                else {
                    fragment.voiceRecorder.discardRecording();
                    fragment.showMessage("请录制至少1秒钟语音");
                    if (fragment.wakeLock.isHeld()) {
                        fragment.wakeLock.release();
                    }
                    isWithinPress = true;
                }
                break;
        }
        // Down, up and cancel return true once handled. Other actions, such as move, return false.
        return isWithinPress;
    }
}
