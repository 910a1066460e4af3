/*
 * Timer tick for the voice remind fragment: each run increments playPosition on the timer thread
 * and sends message 1 to uiHandler, carrying the status fixed at construction, so the waveform is
 * redrawn there.
 */
package business.remindnormal.view;

import android.os.Message;


import java.util.TimerTask;

class RecordTimerTask extends TimerTask {
    final FragmentRemindCreateVoice owner;
    final RecordViewStatus status;

    RecordTimerTask(FragmentRemindCreateVoice fragmentRemindCreateVoice, RecordViewStatus status) {
        this.owner = fragmentRemindCreateVoice;
        this.status = status;
    }

    @Override
    public void run() {
        owner.playPosition++;
        Message msg = new Message();
        msg.what = 1;
        msg.obj = status;
        owner.uiHandler.sendMessage(msg);
    }
}
