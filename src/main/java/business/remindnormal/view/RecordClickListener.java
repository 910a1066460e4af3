/*
 * Play and pause handler for the recording preview in FragmentRemindCreate. Play replays the
 * recorded file from the start with a timer; Playing sets hasRecording, which RecordHandler2 turns
 * into a pause; Paused resumes one timer period back.
 */
package business.remindnormal.view;

import android.view.View;

class RecordClickListener implements android.view.View.OnClickListener {
    final FragmentRemindCreate fragment;

    RecordClickListener(FragmentRemindCreate fragmentremindcreate) {
        fragment = fragmentremindcreate;
    }

    //播放器状态改变
    @Override
    public void onClick(View view) {

        //按录音秒数和采样数计算定时间隔
        fragment.timerPeriod = fragment.sampleLimit * 1000 / fragment.samples.size();

        // timerPeriod makes replay tick once per recorded sample. Example: sampleLimit 10 and 200
        // samples give 10 * 1000 / 200 = 50 ms. samples must be non-empty because its size is the
        // divisor.
        switch (fragment.status) {
        //如果为准备状态，获取语音文件的路径，开始播放，状态设置为播放，刷新播放状态，设置定时器更新播放进度
        case Play:
            // Starts at -1 because RecordTimerTask2 increments playedPosition before each tick, so
            // the first tick lands on 0.
            fragment.playedPosition = -1;
            //未播放的画笔刷新
            fragment.drawWaveform(fragment.voiceImage, fragment.samples, fragment.unplayedPaint, fragment.status);
            // The path is read from the manager, the same fixed file that the recorder wrote.
            fragment.voiceRecorder.play(fragment.voiceRecorder.getAudioFilePath(), new PlayCompletionListener2(this));
            fragment.status = RecordViewStatus.Playing;
            fragment.updateStatusView();
            fragment.startPlayTimer(0, -1, fragment.status);
            break;
        //如果为播放状态，标记暂停
        case Playing:
            // hasRecording acts here as the pause request that RecordHandler2 reads and clears
            // after its next tick.
            fragment.hasRecording = true;
            break;
        //如果为暂停状态，继续播放，状态设置为播放
        case Paused:
            fragment.voiceRecorder.resumePlayback();
            fragment.status = RecordViewStatus.Playing;
            fragment.updateStatusView();
            // RecordHandler2 advances startPosition after displaying it, so one period back
            // resumes at the last shown time; playedPosition is decremented to match, since the
            // timer task increments it first.
            fragment.startPlayTimer(fragment.startPosition - fragment.timerPeriod, --fragment.playedPosition, fragment.status);
            break;
        default:
            break;
        }
    }
}
