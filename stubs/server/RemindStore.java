// Stand-in for the app's server (not available): the reminds it keeps in memory, shared by the
// create handler (1002) and the list/detail/comment/confirm handlers (1003-1007, 1014, 1015).
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import smd.sharkauto.MESecure.SC_SmdComment;
import smd.sharkauto.MESecure.SC_SmdInfo;
import smd.sharkauto.MESecure.SmdMemberItem;

/**
 * One stored remind: the SC_SmdInfo as created (allMember holds every receiver with its
 * memberFlag: bit 1 read, bit 2 confirmed), its comments, and the users who deleted it from
 * their list.
 */
public class RemindStore {

    public static class Share {
        public final SC_SmdInfo info;
        public final List<SC_SmdComment> comments = new ArrayList<SC_SmdComment>();
        public final Set<Integer> deletedBy = new HashSet<Integer>();

        Share(SC_SmdInfo info) {
            this.info = info;
        }

        /** The receiver entry of a user, or null. */
        public SmdMemberItem member(int userId) {
            if (info.allMember != null) {
                for (Object o : info.allMember) {
                    SmdMemberItem m = (SmdMemberItem) o;
                    if (m.memberId.equals(String.valueOf(userId))) return m;
                }
            }
            return null;
        }
    }

    private static final Map<Long, Share> shares = new LinkedHashMap<Long, Share>();
    private static long lastId = 1000;
    private static long lastCommentId = 5000;

    /**
     * Stores a new remind: gives it a shareId (returned), a createTime (seconds) and a signature
     * if it has none.
     */
    public static synchronized long add(SC_SmdInfo info) {
        info.shareId = ++lastId;
        if (info.createTime == 0) info.createTime = System.currentTimeMillis() / 1000;
        if (info.smdSignature == null || info.smdSignature.isEmpty()) info.smdSignature = "sig" + info.shareId;
        if (info.allMember == null) info.allMember = new ArrayList<SmdMemberItem>();
        shares.put(info.shareId, new Share(info));
        return info.shareId;
    }

    public static synchronized Share get(long shareId) {
        return shares.get(shareId);
    }

    /** Newest first, as a list screen shows them. */
    public static synchronized List<Share> all() {
        List<Share> list = new ArrayList<Share>(shares.values());
        java.util.Collections.reverse(list);
        return list;
    }

    public static synchronized long nextCommentId() {
        return ++lastCommentId;
    }

    public static synchronized void clear() {
        shares.clear();
    }
}
