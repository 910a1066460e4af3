/*
 * Restarts the app by building an immutable PendingIntent that opens MainActivity in a new task,
 * setting a one-shot alarm to fire it, and then killing the current process.
 */
package application;

import activity.MainActivity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import common.config.AppConfig;

final class AppRestarter implements Runnable {

    @Override
    public void run() {
        Intent intent = new Intent(AppConfig.application, MainActivity.class);
        // A new task is needed because the activity is started from outside any activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent restartIntent = PendingIntent.getActivity(
                AppConfig.application, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // Following code will restart your application after 2 seconds.
        AlarmManager mgr = (AlarmManager) AppConfig.application
                .getSystemService(Context.ALARM_SERVICE);
        // The alarm is held by the system once set, so it outlives the process kill that follows.
        // RTC alarms use wall-clock time and do not wake a sleeping device, so the launch can wait
        // until it wakes.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000,
                restartIntent); // 2 seconds

        // This will finish your application immediately.
        Process.killProcess(Process.myPid());
    }
}
