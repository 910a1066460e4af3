/*
 * On its timer thread, advances playedPosition and posts message 1 to the fragment's uiHandler,
 * where RecordHandler2 does the work on the UI side.
 */
package business.remindnormal.view;

import android.os.Message;

import java.util.TimerTask;

class RecordTimerTask2 extends TimerTask {
    final FragmentRemindCreate fragment;
    final RecordViewStatus status;

    RecordTimerTask2(FragmentRemindCreate fragmentremindcreate, RecordViewStatus recordviewstatus) {
        fragment = fragmentremindcreate;
        status = recordviewstatus;
    }

    @Override
    public void run() {
        //定时不停刷新
        fragment.playedPosition++;
        Message message = new Message();
        message.what = 1;
        // status is fixed when the task is built, so a change shows up only after the timer is
        // scheduled again with a new task.
        message.obj = status;
        fragment.uiHandler.sendMessage(message);
    }
}
