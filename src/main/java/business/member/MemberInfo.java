/*
 * Light member record with id, portrait URL and name. It has converters from a network member
 * item, and between lists of ids and lists of members.
 */
package business.member;

import common.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import smd.sharkauto.MESecure.SmdMemberItem;

public class MemberInfo {
    public String memberId;

    public String portrait;

    public String name;

    public static MemberInfo fromSmdMemberItem(SmdMemberItem member) {
        MemberInfo info = new MemberInfo();
        info.memberId = member.memberId;
        // The portrait passes through BitmapUtils before being stored, so this field holds the
        // resolved URL rather than the raw value.
        info.portrait = BitmapUtils.getPortraitUrl(member.portrait);
        info.name = member.name;
        return info;
    }

    public static ArrayList fromIds(List ids) {
        ArrayList list = new ArrayList();
        // Null or empty input gives an empty list, never null, and each element must be a String.
        if (ids != null && ids.size() > 0) {
            for (String id : (List<String>) ids) {
                // Only memberId is set; portrait and name stay null.
                MemberInfo info = new MemberInfo();
                info.memberId = id;
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Reverse of fromIds that keeps the order: fromIds of ["a", "b"] followed by toIds gives ["a",
     * "b"]. Elements must be MemberInfo, otherwise the cast throws.
     */
    public static ArrayList toIds(List infos) {
        ArrayList list = new ArrayList();
        if (infos != null && infos.size() > 0) {
            MemberInfo info;
            for (Object info0 : infos) {
                info = (MemberInfo) info0;
                list.add(info.memberId);
            }
        }
        return list;
    }
}
