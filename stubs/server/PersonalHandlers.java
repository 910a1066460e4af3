// Stand-in for the app's server (not available): the personal page's efficiency command 1111,
// worked out from the reminds in RemindStore.
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import smd.sharkauto.MESecure.CSESecureCommonEntry;
import smd.sharkauto.MESecure.SCSMDScoreGetEfficiency2;
import smd.sharkauto.MESecure.SC_SmdComment;
import smd.sharkauto.MESecure.SmdMemberItem;
import smd.sharkauto.MESecure.sHorizonLine;
import smd.sharkauto.MESecure.sPoint;
import smd.sharkauto.MESecure.sScorePoint;

/**
 * Scores: one point per day of the last 7, the user's confirmations and comments that day, scored
 * as RemindHandlers adds them. Read-time points (minutes from sending to reading, capped at the y
 * range; an unread one counts as the cap): for the user's last 7 sent reminds the receivers'
 * average, for his last 7 received ones his own. Oldest first.
 */
public class PersonalHandlers {
    static final int POINTS = 7;
    static final int MAX_MINUTES = 100;

    public static void register(SharkServer server) {
        server.handle(1111, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                return efficiency(entry.comInput.userId, System.currentTimeMillis() / 1000);
            }
        });
    }

    static SCSMDScoreGetEfficiency2 efficiency(int userId, long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now * 1000);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, 1 - POINTS);
        long[] starts = new long[POINTS + 1];
        for (int i = 0; i <= POINTS; i++) {
            starts[i] = day.getTimeInMillis() / 1000;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        int[] scores = new int[POINTS + 1];
        List<sPoint> sent = new ArrayList<sPoint>();
        List<sPoint> received = new ArrayList<sPoint>();
        for (RemindStore.Share share : RemindStore.all()) {
            synchronized (share) {
                SmdMemberItem me = share.member(userId);
                if (share.info.createUId == userId && sent.size() < POINTS) {
                    long sum = 0;
                    int read = 0;
                    for (Object o : share.info.allMember) {
                        SmdMemberItem m = (SmdMemberItem) o;
                        sum += minutes(share.info.createTime, m);
                        if ((m.memberFlag & 1) == 1) read++;
                    }
                    int n = share.info.allMember.size();
                    sent.add(0, new sPoint(share.info.title + " 已读" + read + "/" + n, n == 0 ? 0 : sum / n, 0));
                } else if (me != null && !share.deletedBy.contains(userId) && received.size() < POINTS) {
                    long m = minutes(share.info.createTime, me);
                    received.add(0, new sPoint(share.info.title + ((me.memberFlag & 1) == 1 ? " " + m + "分钟后阅读" : " 未读"), m, 0));
                }
                if (me != null && (me.memberFlag & 2) == 2) scores[dayOf(starts, me.cfrmTime)] += RemindHandlers.SCORE_CONFIRM;
                for (SC_SmdComment c : share.comments) {
                    if (c.srcUId == userId) scores[dayOf(starts, c.commTime)] += RemindHandlers.SCORE_COMMENT;
                }
            }
        }
        SCSMDScoreGetEfficiency2 rsp = new SCSMDScoreGetEfficiency2();
        rsp.retVal = RemindHandlers.ok();
        rsp.vscores = new ArrayList<sScorePoint>();
        for (int i = 0; i < POINTS; i++) rsp.vscores.add(new sScorePoint(starts[i], scores[i]));
        rsp.vsmdreadtimepoints = new ArrayList<sPoint>(sent);
        rsp.vmyreadtimepoints = new ArrayList<sPoint>(received);
        rsp.vlines = new ArrayList<sHorizonLine>();
        rsp.vlines.add(new sHorizonLine("30分钟", 30, "及时"));
        rsp.vlines.add(new sHorizonLine("60分钟", 60, "较慢"));
        rsp.coordinate_x = POINTS;
        rsp.coordinate_y = MAX_MINUTES;
        rsp.execution_url = "http://www.server.example/m/#v/me/efficiency/" + userId;
        return rsp;
    }

    static long minutes(long sent, SmdMemberItem m) {
        return (m.memberFlag & 1) == 0 ? MAX_MINUTES : Math.min(MAX_MINUTES, (m.readTime - sent) / 60);
    }

    /** The day slot of a time, or POINTS (a spare slot, not sent) when it is outside the week. */
    static int dayOf(long[] starts, long time) {
        for (int i = 0; i < POINTS; i++) {
            if (time >= starts[i] && time < starts[i + 1]) return i;
        }
        return POINTS;
    }
}
