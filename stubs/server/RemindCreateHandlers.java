// Stand-in for the app's server (not available): creating a remind (cmd 1002) of every type.
package server;

import java.util.ArrayList;
import java.util.List;

import smd.sharkauto.MESecure.CSESecureCommonEntry;
import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.CS_SmdCreateContext_FileSmd;
import smd.sharkauto.MESecure.CS_SmdInfo;
import smd.sharkauto.MESecure.ReturnValue;
import smd.sharkauto.MESecure.SCESecureSmdCreateShare;
import smd.sharkauto.MESecure.SC_ContactInfo;
import smd.sharkauto.MESecure.SC_ContactsTag;
import smd.sharkauto.MESecure.SC_SmdGetContext_FileSmd;
import smd.sharkauto.MESecure.SC_SmdInfo;
import smd.sharkauto.MESecure.SC_Smd_File_ForShow;
import smd.sharkauto.MESecure.SGLC_UserInfo;
import smd.sharkauto.MESecure.SmdMemberItem;

/**
 * Stores what the creator sent (title, text, voice data, share way, type) with the uploaded files
 * its fileIds name (a FILE remind's file comes in reqContext) and its receivers: contacts
 * (memberType 4) as they are, tags (memberType 5) as their contacts. A FILE remind gets its file
 * back in respContext, as the list and detail read it.
 */
public class RemindCreateHandlers {
    static final int TYPE_FILE = 2;
    static final int MEMBER_CONTACT = 4;
    static final int MEMBER_TAG = 5;
    static final int RET_NO_FILE = -2;

    public static void register(SharkServer server) {
        server.handle(1002, new Handler() {
            public com.qq.taf.jce.JceStruct handle(CSESecureCommonEntry entry) {
                int userId = entry.comInput == null ? 0 : entry.comInput.userId;
                return create(userId, SharkServer.decode(entry.req, new CSESecureSmdCreateShare()));
            }
        });
    }

    public static SCESecureSmdCreateShare create(int userId, CSESecureSmdCreateShare req) {
        SCESecureSmdCreateShare rsp = new SCESecureSmdCreateShare();
        CS_SmdInfo in = req.shareInfo;
        SC_SmdInfo info = new SC_SmdInfo();
        info.desc = in.desc;
        info.data = in.data;
        info.appId = in.appId;
        info.validTime = in.validTime;
        info.shareWay = in.shareWay;
        info.title = in.title;
        info.type = in.type;
        info.createUId = userId;
        for (LoginHandlers.User user : LoginHandlers.users.values()) {
            if (user.userId == userId) {
                info.ownerName = user.name;
                info.ownerPortrait = user.portrait;
            }
        }
        info.files = new ArrayList<SC_Smd_File_ForShow>();
        if (in.fileIds != null) {
            for (Object id : in.fileIds) {
                FileHandlers.StoredFile file = FileHandlers.get(((Long) id).longValue());
                if (file == null) {
                    rsp.retVal = new ReturnValue(RET_NO_FILE, "文件不存在");
                    return rsp;
                }
                info.files.add(forShow(file, userId));
            }
        }
        if (in.type == TYPE_FILE) {
            CS_SmdCreateContext_FileSmd ctx = SharkServer.decode(req.reqContext, new CS_SmdCreateContext_FileSmd());
            FileHandlers.StoredFile file = ctx.fileId == null ? null : FileHandlers.get(ctx.fileId.fileId);
            if (file == null || !file.signature.equals(ctx.fileId.signature)) {
                rsp.retVal = new ReturnValue(RET_NO_FILE, "文件不存在");
                return rsp;
            }
            SC_Smd_File_ForShow shown = forShow(file, userId);
            info.files.add(shown);
            SC_SmdGetContext_FileSmd resp = new SC_SmdGetContext_FileSmd();
            resp.fid = shown.fid;
            resp.fName = shown.fName;
            resp.fSize = shown.fSize;
            resp.fType = shown.fType;
            resp.uploadTime = shown.uploadTime;
            resp.uid = userId;
            resp.fPath = shown.fPath;
            resp.fSignature = shown.fSignature;
            resp.text = ctx.text;
            info.respContext = SharkServer.encode(resp);
        }
        info.allMember = receivers(userId, in.member);
        long shareId = RemindStore.add(info);
        info.memberUrl = "http://www.server.example/m/smd/smd.html?sid=" + shareId + "&signature=" + info.smdSignature;
        rsp.smdInfo = RemindHandlers.viewOf(RemindStore.get(shareId), userId);
        rsp.shareId = shareId;
        rsp.smdSignature = info.smdSignature;
        rsp.memberUrl = info.memberUrl;
        rsp.urlWhenUnsupported = info.urlWhenUnsupported;
        rsp.retVal = new ReturnValue(0, "");
        return rsp;
    }

    static SC_Smd_File_ForShow forShow(FileHandlers.StoredFile file, int userId) {
        SC_Smd_File_ForShow shown = new SC_Smd_File_ForShow();
        shown.fid = file.fid;
        shown.fName = file.name;
        shown.fSize = file.bytes.length;
        shown.fType = file.type;
        shown.uploadTime = (int) file.uploadTime;
        shown.uid = userId;
        shown.fPath = file.path();
        shown.fSignature = file.signature;
        return shown;
    }

    /** Every receiver once: contacts by id, tags expanded into the creator's tag members. */
    static ArrayList<SmdMemberItem> receivers(int userId, List members) {
        ArrayList<SmdMemberItem> all = new ArrayList<SmdMemberItem>();
        if (members == null) {
            return all;
        }
        for (Object o : members) {
            SmdMemberItem m = (SmdMemberItem) o;
            if (m.memberType == MEMBER_TAG) {
                List<SC_ContactsTag> tags = ContactHandlers.tagsOf(userId);
                synchronized (tags) {
                    for (SC_ContactsTag tag : tags) {
                        if (tag.sTagId.equals(m.memberId) && tag.contactInfo != null) {
                            for (Object c : tag.contactInfo) {
                                SC_ContactInfo contact = (SC_ContactInfo) c;
                                addOnce(all, contact.sUserId, contact.name, contact.portrait);
                            }
                        }
                    }
                }
            } else {
                String name = "";
                String portrait = "";
                List<SGLC_UserInfo> known = ContactHandlers.recent.get(userId);
                if (known != null) {
                    synchronized (known) {
                        for (SGLC_UserInfo user : known) {
                            if (user.sUserId.equals(m.memberId)) {
                                name = user.name;
                                portrait = user.portrait;
                            }
                        }
                    }
                }
                addOnce(all, m.memberId, name, portrait);
            }
        }
        return all;
    }

    private static void addOnce(List<SmdMemberItem> all, String id, String name, String portrait) {
        for (SmdMemberItem m : all) {
            if (m.memberId.equals(id)) {
                return;
            }
        }
        SmdMemberItem item = new SmdMemberItem();
        item.memberId = id;
        item.memberType = MEMBER_CONTACT;
        item.name = name;
        item.portrait = portrait;
        all.add(item);
    }
}
