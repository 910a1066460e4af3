package pelmelix.common.module.adcheck;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import pelmelix.common.creator.BaseManagerC;

/**
 * 通知栏检查：列出并清除状态栏中本应用可见的通知
 */
public final class AdcheckManagerImpl extends BaseManagerC {

    private NotificationManager mNotificationManager;

    @Override
    public void onCreate(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public ArrayList<NotificationInfo> findAllNotificationInfo() {
        ArrayList<NotificationInfo> infos = new ArrayList<NotificationInfo>();
        for (StatusBarNotification sbn : mNotificationManager.getActiveNotifications()) {
            Notification n = sbn.getNotification();
            NotificationInfo info = new NotificationInfo();
            info.mNotificationID = sbn.getId();
            info.mPkg = sbn.getPackageName();
            info.mTickerText = n.tickerText == null ? null : n.tickerText.toString();
            info.mFlags = n.flags;
            infos.add(info);
        }
        return infos;
    }

    /**
     * @return 清除后该通知已不在状态栏
     */
    public boolean clear(NotificationInfo info) {
        mNotificationManager.cancel((int) info.mNotificationID);
        return !findAllNotificationInfo().contains(info);
    }

    public boolean clear(List<NotificationInfo> infos) {
        boolean all = true;
        for (NotificationInfo info : infos) {
            all &= clear(info);
        }
        return all;
    }
}
