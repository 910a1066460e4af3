// Stand-in for the app's server (not available): the remind commands 1003-1007, 1014 and 1015,
// answered from RemindStore.
package server;

import java.util.ArrayList;
import java.util.List;

import smd.sharkauto.MESecure.CSESecureCommonEntry;
import smd.sharkauto.MESecure.CSESecureSmdComment;
import smd.sharkauto.MESecure.CSESecureSmdDelShare;
import smd.sharkauto.MESecure.CSESecureSmdDisableShare;
import smd.sharkauto.MESecure.CSESecureSmdGetComment;
import smd.sharkauto.MESecure.CSESecureSmdGetShare;
import smd.sharkauto.MESecure.CSESecureSmdGetShareList;
import smd.sharkauto.MESecure.CSESecureSmdUpdateMemberFlag;
import smd.sharkauto.MESecure.ReturnValue;
import smd.sharkauto.MESecure.SCESecureSmdComment;
import smd.sharkauto.MESecure.SCESecureSmdDelShare;
import smd.sharkauto.MESecure.SCESecureSmdDisableShare;
import smd.sharkauto.MESecure.SCESecureSmdGetComment;
import smd.sharkauto.MESecure.SCESecureSmdGetShare;
import smd.sharkauto.MESecure.SCESecureSmdGetShareList;
import smd.sharkauto.MESecure.SCESecureSmdUpdateMemberFlag;
import smd.sharkauto.MESecure.SC_SmdComment;
import smd.sharkauto.MESecure.SC_SmdHealthStatisticItem;
import smd.sharkauto.MESecure.SC_SmdInfo;
import smd.sharkauto.MESecure.SmdMemberItem;

/**
 * A user sees the reminds he created and those he receives (list types 5 sent, 26 received, any
 * other all), minus those he deleted. Opening one (1003) marks it read for a receiver; confirming
 * (1005) marks it read and confirmed and adds to its score, as a comment (1006) does.
 */
public class RemindHandlers {
    /** ret of a remind that is gone (deleted or never there), as the client knows it */
    static final int RET_DELETED = -8000000;
    static final int SCORE_CONFIRM = 2;
    static final int SCORE_COMMENT = 1;

    public static void register(SharkServer server) {
        server.handle(1003, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                CSESecureSmdGetShare req = SharkServer.decode(entry.req, new CSESecureSmdGetShare());
                return getShare(entry.comInput.userId, req.shareId);
            }
        });
        server.handle(1004, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                CSESecureSmdGetShareList req = SharkServer.decode(entry.req, new CSESecureSmdGetShareList());
                return listShares(entry.comInput.userId, req.getType, req.pageIndex, req.pageSize);
            }
        });
        server.handle(1005, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                CSESecureSmdUpdateMemberFlag req = SharkServer.decode(entry.req, new CSESecureSmdUpdateMemberFlag());
                return confirm(entry.comInput.userId, req.shareId, req.memberFlag);
            }
        });
        server.handle(1006, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                CSESecureSmdComment req = SharkServer.decode(entry.req, new CSESecureSmdComment());
                return comment(entry.comInput.userId, req.shareId, req.content);
            }
        });
        server.handle(1007, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                CSESecureSmdGetComment req = SharkServer.decode(entry.req, new CSESecureSmdGetComment());
                SCESecureSmdGetComment rsp = new SCESecureSmdGetComment();
                RemindStore.Share share = visible(entry.comInput.userId, req.shareId);
                rsp.retVal = share == null ? gone() : ok();
                rsp.comment = share == null ? new ArrayList() : new ArrayList(share.comments);
                return rsp;
            }
        });
        server.handle(1014, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                CSESecureSmdDelShare req = SharkServer.decode(entry.req, new CSESecureSmdDelShare());
                SCESecureSmdDelShare rsp = new SCESecureSmdDelShare();
                RemindStore.Share share = visible(entry.comInput.userId, req.shareId);
                if (share != null) share.deletedBy.add(entry.comInput.userId);
                rsp.retVal = share == null ? gone() : ok();
                return rsp;
            }
        });
        server.handle(1015, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                CSESecureSmdDisableShare req = SharkServer.decode(entry.req, new CSESecureSmdDisableShare());
                return revoke(entry.comInput.userId, req.shareId);
            }
        });
    }

    static ReturnValue ok() {
        return new ReturnValue(0, "");
    }

    static ReturnValue gone() {
        return new ReturnValue(RET_DELETED, "该使命达已被删除");
    }

    /** The share if this user may see it: its creator or a receiver who has not deleted it. */
    static RemindStore.Share visible(int userId, long shareId) {
        RemindStore.Share share = RemindStore.get(shareId);
        if (share == null || share.deletedBy.contains(userId)) return null;
        if (share.info.createUId == userId || share.member(userId) != null) return share;
        return null;
    }

    static SCESecureSmdGetShare getShare(int userId, long shareId) {
        SCESecureSmdGetShare rsp = new SCESecureSmdGetShare();
        RemindStore.Share share = visible(userId, shareId);
        if (share == null) {
            rsp.retVal = gone();
            rsp.shareInfo = new SC_SmdInfo();
            rsp.shareInfo.shareId = shareId;
            return rsp;
        }
        synchronized (share) {
            SmdMemberItem me = share.member(userId);
            if (me != null && (me.memberFlag & 1) == 0) {
                me.memberFlag |= 1;
                me.readTime = System.currentTimeMillis() / 1000;
            }
            rsp.shareInfo = viewOf(share, userId);
        }
        rsp.ownerName = rsp.shareInfo.ownerName;
        rsp.ownerPortrait = rsp.shareInfo.ownerPortrait;
        rsp.retVal = ok();
        return rsp;
    }

    static SCESecureSmdGetShareList listShares(int userId, int getType, int pageIndex, int pageSize) {
        List<SC_SmdInfo> found = new ArrayList<SC_SmdInfo>();
        for (RemindStore.Share share : RemindStore.all()) {
            if (visible(userId, share.info.shareId) == null) continue;
            boolean mine = share.info.createUId == userId;
            if ((getType == 5 && !mine) || (getType == 26 && mine)) continue;
            synchronized (share) {
                found.add(viewOf(share, userId));
            }
        }
        SCESecureSmdGetShareList rsp = new SCESecureSmdGetShareList();
        int from = pageSize <= 0 ? 0 : Math.min(found.size(), pageIndex * pageSize);
        int to = pageSize <= 0 ? found.size() : Math.min(found.size(), from + pageSize);
        rsp.shareInfo = new ArrayList<SC_SmdInfo>(found.subList(from, to));
        rsp.retVal = ok();
        return rsp;
    }

    static SCESecureSmdUpdateMemberFlag confirm(int userId, long shareId, int memberFlag) {
        SCESecureSmdUpdateMemberFlag rsp = new SCESecureSmdUpdateMemberFlag();
        RemindStore.Share share = visible(userId, shareId);
        if (share == null) {
            rsp.retVal = gone();
            return rsp;
        }
        synchronized (share) {
            SmdMemberItem me = share.member(userId);
            if (me != null && (me.memberFlag & 2) == 0) {
                long now = System.currentTimeMillis() / 1000;
                if ((me.memberFlag & 1) == 0) me.readTime = now;
                me.memberFlag |= memberFlag | 1;
                me.cfrmTime = now;
                rsp.scoreAdd = SCORE_CONFIRM;
                share.info.totalScore += SCORE_CONFIRM;
            }
            rsp.memberBrief = viewOf(share, userId).memberBrief;
        }
        rsp.retVal = ok();
        return rsp;
    }

    static SCESecureSmdComment comment(int userId, long shareId, String content) {
        SCESecureSmdComment rsp = new SCESecureSmdComment();
        RemindStore.Share share = visible(userId, shareId);
        if (share == null) {
            rsp.retVal = gone();
            return rsp;
        }
        SC_SmdComment c = new SC_SmdComment();
        c.commId = RemindStore.nextCommentId();
        c.content = content;
        c.srcUId = userId;
        c.commTime = System.currentTimeMillis() / 1000;
        synchronized (share) {
            SmdMemberItem me = share.member(userId);
            c.name = me != null ? me.name : share.info.ownerName;
            c.portrait = me != null ? me.portrait : share.info.ownerPortrait;
            share.comments.add(c);
            share.info.totalScore += SCORE_COMMENT;
        }
        rsp.commId = c.commId;
        rsp.scoreAdd = SCORE_COMMENT;
        rsp.retVal = ok();
        return rsp;
    }

    static SCESecureSmdDisableShare revoke(int userId, long shareId) {
        SCESecureSmdDisableShare rsp = new SCESecureSmdDisableShare();
        RemindStore.Share share = visible(userId, shareId);
        if (share == null) {
            rsp.retVal = gone();
        } else if (share.info.createUId != userId) {
            rsp.retVal = new ReturnValue(-1, "只能撤回自己发出的使命达");
        } else {
            synchronized (share) {
                share.info.shareStatus = 2;
                share.info.smdSignature = "sig" + shareId + "r";
                share.info.urlWhenUnsupported = "http://www.server.example/m/smd/revoked.html?sid=" + shareId;
                share.info.memberUrl = "";
                rsp.smdSignature = share.info.smdSignature;
                rsp.urlWhenUnsupported = share.info.urlWhenUnsupported;
                rsp.memberUrl = share.info.memberUrl;
            }
            rsp.retVal = ok();
        }
        return rsp;
    }

    /**
     * The share as this user gets it: his own flag, every receiver in member, the read (not yet
     * confirmed) and confirmed counts, and the health counts confirmed/read/unread.
     */
    static SC_SmdInfo viewOf(RemindStore.Share share, int userId) {
        SC_SmdInfo view = SharkServer.decode(SharkServer.encode(share.info), new SC_SmdInfo());
        SmdMemberItem me = share.member(userId);
        view.flag = me == null ? 0 : me.memberFlag;
        view.member = new ArrayList(view.allMember);
        int read = 0, confirmed = 0, unread = 0;
        for (Object o : view.allMember) {
            SmdMemberItem m = (SmdMemberItem) o;
            if ((m.memberFlag & 2) == 2) confirmed++;
            else if ((m.memberFlag & 1) == 1) read++;
            else unread++;
        }
        view.readNum = read;
        view.confirmNum = confirmed;
        view.memberBrief = "已确认 <b>" + confirmed + "</b> 人，已读 <b>" + read + "</b> 人";
        view.healthStatistic = new ArrayList<SC_SmdHealthStatisticItem>();
        int[] counts = {confirmed, read, unread};
        for (int i = 0; i < counts.length; i++) {
            SC_SmdHealthStatisticItem item = new SC_SmdHealthStatisticItem();
            item.healthType = i;
            item.num = counts[i];
            view.healthStatistic.add(item);
        }
        return view;
    }
}
