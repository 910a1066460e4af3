/*
 * Timer tick for the audio player: each run increments playIndex on the timer thread and sends
 * message 1 to the player's handler for processing on that handler's thread.
 */
package business.remindnormal.view;

import android.os.Message;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final ESAudioPlayerView player;

    ProgressTimerTask(ESAudioPlayerView player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.playIndex++;
        Message msg = new Message();
        msg.what = 1;
        player.handler.sendMessage(msg);
    }
}
