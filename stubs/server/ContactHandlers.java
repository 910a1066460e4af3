// Stand-in for the app's server (not available): recent contacts and contact tags of each user
// (cmds 1018, 1900-1903), kept in memory.
package server;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import smd.sharkauto.MESecure.CSESecureCommonEntry;
import smd.sharkauto.MESecure.CSESecureSmdGetLastContact;
import smd.sharkauto.MESecure.CSSMDContactsCreateTag;
import smd.sharkauto.MESecure.CSSMDContactsDelTag;
import smd.sharkauto.MESecure.CSSMDContactsEditTag;
import smd.sharkauto.MESecure.CSSMDContactsGetTag;
import smd.sharkauto.MESecure.CS_ContactsTag;
import smd.sharkauto.MESecure.ReturnValue;
import smd.sharkauto.MESecure.SCESecureSmdGetLastContact;
import smd.sharkauto.MESecure.SCSMDContactsCreateTag;
import smd.sharkauto.MESecure.SCSMDContactsDelTag;
import smd.sharkauto.MESecure.SCSMDContactsEditTag;
import smd.sharkauto.MESecure.SCSMDContactsGetTag;
import smd.sharkauto.MESecure.SC_ContactInfo;
import smd.sharkauto.MESecure.SC_ContactsTag;
import smd.sharkauto.MESecure.SC_SmdInfo;
import smd.sharkauto.MESecure.SGLC_UserInfo;
import smd.sharkauto.MESecure.SmdMemberItem;

/**
 * A user's recent contacts are the people of his reminds (see {@link #contactsOf}) and those
 * {@link #addRecentContact} adds; his tags name some of them.
 */
public class ContactHandlers {
    /** user id -> recent contacts, newest first */
    static final Map<Integer, List<SGLC_UserInfo>> recent = new ConcurrentHashMap<Integer, List<SGLC_UserInfo>>();
    /** user id -> tags, oldest first */
    static final Map<Integer, List<SC_ContactsTag>> tags = new ConcurrentHashMap<Integer, List<SC_ContactsTag>>();
    private static final AtomicInteger lastTagId = new AtomicInteger();

    public static void register(SharkServer server) {
        server.handle(1018, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                CSESecureSmdGetLastContact req = SharkServer.decode(entry.req, new CSESecureSmdGetLastContact());
                List<SGLC_UserInfo> all = contactsOf(entry.comInput.userId);
                ArrayList<SGLC_UserInfo> page = new ArrayList<SGLC_UserInfo>();
                int from = Math.max(0, req.pageIdx * req.pageSize);
                for (int i = from; i < all.size() && i < from + req.pageSize; i++) page.add(all.get(i));
                return new SCESecureSmdGetLastContact(LoginHandlers.ok(), page);
            }
        });
        server.handle(1901, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                CSSMDContactsGetTag req = SharkServer.decode(entry.req, new CSSMDContactsGetTag());
                ArrayList<SC_ContactsTag> found = new ArrayList<SC_ContactsTag>();
                List<SC_ContactsTag> own = tagsOf(entry.comInput.userId);
                synchronized (own) {
                    for (SC_ContactsTag tag : own) {
                        if (req.sTagId == null || req.sTagId.isEmpty() || req.sTagId.contains(tag.sTagId)) found.add(tag);
                    }
                }
                return new SCSMDContactsGetTag(LoginHandlers.ok(), found);
            }
        });
        server.handle(1900, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                CSSMDContactsCreateTag req = SharkServer.decode(entry.req, new CSSMDContactsCreateTag());
                SCSMDContactsCreateTag resp = new SCSMDContactsCreateTag();
                if (req.tagInfo == null || LoginHandlers.isBlank(req.tagInfo.tagName)) {
                    resp.retVal = new ReturnValue(1, "标签名不能为空");
                    return resp;
                }
                int userId = entry.comInput.userId;
                SC_ContactsTag tag = new SC_ContactsTag(String.valueOf(lastTagId.incrementAndGet()),
                        req.tagInfo.tagName.trim(), members(userId, req.tagInfo));
                List<SC_ContactsTag> own = tagsOf(userId);
                synchronized (own) {
                    own.add(tag);
                }
                resp.retVal = LoginHandlers.ok();
                resp.sTagId = tag.sTagId;
                return resp;
            }
        });
        server.handle(1902, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                CSSMDContactsEditTag req = SharkServer.decode(entry.req, new CSSMDContactsEditTag());
                SCSMDContactsEditTag resp = new SCSMDContactsEditTag();
                SC_ContactsTag tag = find(entry.comInput.userId, req.sTagId);
                if (tag == null) {
                    resp.retVal = new ReturnValue(2, "标签不存在");
                } else if (req.tagInfo == null || ((req.editMask & 1) != 0 && LoginHandlers.isBlank(req.tagInfo.tagName))) {
                    resp.retVal = new ReturnValue(1, "标签名不能为空");
                } else {
                    // editMask bit 1: the name, bit 2: the members
                    if ((req.editMask & 1) != 0) tag.tagName = req.tagInfo.tagName.trim();
                    if ((req.editMask & 2) != 0) tag.contactInfo = members(entry.comInput.userId, req.tagInfo);
                    resp.retVal = LoginHandlers.ok();
                }
                return resp;
            }
        });
        server.handle(1903, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                CSSMDContactsDelTag req = SharkServer.decode(entry.req, new CSSMDContactsDelTag());
                SCSMDContactsDelTag resp = new SCSMDContactsDelTag();
                SC_ContactsTag tag = find(entry.comInput.userId, req.sTagId);
                if (tag == null) {
                    resp.retVal = new ReturnValue(2, "标签不存在");
                } else {
                    List<SC_ContactsTag> own = tagsOf(entry.comInput.userId);
                    synchronized (own) {
                        own.remove(tag);
                    }
                    resp.retVal = LoginHandlers.ok();
                }
                return resp;
            }
        });
    }

    /** Puts the contact at the top of the user's recent contacts (once). */
    public static void addRecentContact(int userId, String contactId, String name, String portrait) {
        List<SGLC_UserInfo> list = recentOf(userId);
        synchronized (list) {
            for (Iterator<SGLC_UserInfo> it = list.iterator(); it.hasNext(); ) {
                if (it.next().sUserId.equals(contactId)) it.remove();
            }
            list.add(0, new SGLC_UserInfo(contactId, portrait, name));
        }
    }

    /**
     * The user's recent contacts: those added above, then the people of his reminds, newest
     * first: the receivers of the ones he sent, the senders of the ones he got.
     */
    static List<SGLC_UserInfo> contactsOf(int userId) {
        List<SGLC_UserInfo> list = recentOf(userId);
        ArrayList<SGLC_UserInfo> all;
        synchronized (list) {
            all = new ArrayList<SGLC_UserInfo>(list);
        }
        for (RemindStore.Share share : RemindStore.all()) {
            SC_SmdInfo info = share.info;
            if (info.createUId == userId && info.allMember != null) {
                for (Object o : info.allMember) {
                    SmdMemberItem m = (SmdMemberItem) o;
                    addOnce(all, userId, m.memberId, m.name, m.portrait);
                }
            } else if (share.member(userId) != null) {
                addOnce(all, userId, String.valueOf(info.createUId), info.ownerName, info.ownerPortrait);
            }
        }
        return all;
    }

    private static void addOnce(List<SGLC_UserInfo> all, int userId, String id, String name, String portrait) {
        if (id.equals(String.valueOf(userId))) return;
        for (SGLC_UserInfo user : all) {
            if (user.sUserId.equals(id)) return;
        }
        all.add(new SGLC_UserInfo(id, portrait == null ? "" : portrait, name == null ? "" : name));
    }

    /** The tags of a user (the live list: lock it to read). */
    public static List<SC_ContactsTag> tagsOf(int userId) {
        return tags.computeIfAbsent(userId, id -> new ArrayList<SC_ContactsTag>());
    }

    private static List<SGLC_UserInfo> recentOf(int userId) {
        return recent.computeIfAbsent(userId, id -> new ArrayList<SGLC_UserInfo>());
    }

    private static SC_ContactsTag find(int userId, String tagId) {
        List<SC_ContactsTag> own = tagsOf(userId);
        synchronized (own) {
            for (SC_ContactsTag tag : own) {
                if (tag.sTagId.equals(tagId)) return tag;
            }
        }
        return null;
    }

    /** The named users, with the name and portrait known from the user's contacts. */
    private static ArrayList<SC_ContactInfo> members(int userId, CS_ContactsTag tagInfo) {
        ArrayList<SC_ContactInfo> members = new ArrayList<SC_ContactInfo>();
        if (tagInfo.sUserId == null) return members;
        List<SGLC_UserInfo> known = contactsOf(userId);
        for (Object id : tagInfo.sUserId) {
            SC_ContactInfo member = new SC_ContactInfo(String.valueOf(id), "", "");
            for (SGLC_UserInfo user : known) {
                if (user.sUserId.equals(member.sUserId)) {
                    member.portrait = user.portrait;
                    member.name = user.name;
                }
            }
            members.add(member);
        }
        return members;
    }
}
