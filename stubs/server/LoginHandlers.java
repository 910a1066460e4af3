// Stand-in for the app's server (not available): the account, push, cloud option and version
// commands (1000, 1201, 1013, 1017, 1309, 1600, 1301), with users, device logins, push tokens,
// options, operation messages and client versions kept in memory. Starts the sign-in web API too
// when the setting signin.port is given.
package server;

import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import smd.sharkauto.MESecure.CSESecureCommonEntry;
import smd.sharkauto.MESecure.CSESecureDevInit;
import smd.sharkauto.MESecure.CSESecureSmdWxLogin;
import smd.sharkauto.MESecure.CSESecureSysGetNewestVersionInfo;
import smd.sharkauto.MESecure.CSESecureThirdpartySave;
import smd.sharkauto.MESecure.ReturnValue;
import smd.sharkauto.MESecure.SCESecureDevInit;
import smd.sharkauto.MESecure.SCESecureSmdWxLogin;
import smd.sharkauto.MESecure.SCESecureSysGetNewestVersionInfo;
import smd.sharkauto.MESecure.SCSMDOperaGetNewestMessage;
import smd.sharkauto.MESecure.SCSMDSysGetAllOption;
import smd.sharkauto.MESecure.SCSmdCommon;
import smd.sharkauto.MESecure.SC_ClientVersionInfo;
import smd.sharkauto.MESecure.ThirdpartyUserInfo;

public class LoginHandlers {

    public static class User {
        public int userId;
        public String wxId;
        public String name;
        public String portrait;
    }

    public static class Login {
        public int userId;
        public String token;
    }

    /** users by sign-in union id */
    public static final Map<String, User> users = new ConcurrentHashMap<String, User>();

    /** sign-in profiles saved by 1201, by union id */
    public static final Map<String, ThirdpartyUserInfo> profiles = new ConcurrentHashMap<String, ThirdpartyUserInfo>();

    /** who is logged in on a device, by device id */
    public static final Map<String, Login> logins = new ConcurrentHashMap<String, Login>();

    /** push tokens by device id */
    public static final Map<String, String> pushTokens = new ConcurrentHashMap<String, String>();

    /** cloud options every client gets (1309) */
    public static final Map<String, String> options = new ConcurrentHashMap<String, String>();

    /** operation messages by id; 1600 hands out the newest */
    public static final TreeMap<Integer, String> messages = new TreeMap<Integer, String>();

    /** newest client version by device type (1301) */
    public static final Map<Integer, SC_ClientVersionInfo> versions = new ConcurrentHashMap<Integer, SC_ClientVersionInfo>();

    private static final AtomicInteger nextUserId = new AtomicInteger(10000);

    static {
        options.put("me_dynamic_items", "[{\"title\":\"用户反馈\",\"navurl\":\"/m/#v/sys/feedback\"}]");
        options.put("common", "{\"file_upload_limit\":\"20971520\"}");
        options.put("smdinvitation", "{\"smdtype\":3,\"title\":\"{context.user.nickname}邀请各位成为我的好友团\","
                + "\"content\":\"我需要发指定消息给各位，烦请大家点开这个消息允许微信授权即可。\"}");
        options.put("smdtypeconfig", "[{\"smdtype\":0,\"confirmdisplay\":\"true\",\"confirmtitle\":\"确认\",\"commenttitle\":\"评论\"},"
                + "{\"smdtype\":1,\"confirmdisplay\":\"true\",\"confirmtitle\":\"确认\",\"commenttitle\":\"评论\"},"
                + "{\"smdtype\":2,\"confirmdisplay\":\"false\",\"confirmtitle\":\"\",\"commenttitle\":\"文件评论\"},"
                + "{\"smdtype\":4,\"confirmdisplay\":\"true\",\"confirmtitle\":\"\",\"commenttitle\":\"完成任务\"},"
                + "{\"smdtype\":3,\"confirmdisplay\":\"true\",\"confirmtitle\":\"我已读完\",\"commenttitle\":\"公告问答\"}]");
    }

    public static void register(SharkServer server) {
        if (Integer.getInteger("signin.port") != null) {
            try {
                SignInServer.start();
            } catch (Exception e) {
                System.err.println("sign-in web API not started: " + e);
            }
        }
        server.handle(1201, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                ThirdpartyUserInfo info = SharkServer.decode(entry.req, new CSESecureThirdpartySave()).userinfo;
                if (info == null || isBlank(info.UserId)) {
                    return new SCSmdCommon(new ReturnValue(-1, "缺少用户信息"));
                }
                profiles.put(info.UserId, info);
                return new SCSmdCommon(ok());
            }
        });
        server.handle(1000, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                String wxId = SharkServer.decode(entry.req, new CSESecureSmdWxLogin()).wxId;
                ThirdpartyUserInfo profile = wxId == null ? null : profiles.get(wxId);
                if (profile == null) {
                    return new SCESecureSmdWxLogin(new ReturnValue(-1, "用户未授权"), 0, "");
                }
                User user = users.get(wxId);
                if (user == null) {
                    user = new User();
                    user.userId = nextUserId.incrementAndGet();
                    user.wxId = wxId;
                    users.put(wxId, user);
                }
                user.name = profile.nickname;
                user.portrait = profile.headimg;
                Login login = new Login();
                login.userId = user.userId;
                login.token = UUID.randomUUID().toString().replace("-", "");
                logins.put(entry.comInput.deviceId, login);
                return new SCESecureSmdWxLogin(ok(), login.userId, login.token);
            }
        });
        server.handle(1013, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                Login login = loginOf(entry);
                if (login == null) {
                    return new SCESecureDevInit(new ReturnValue(-1, "未登录"));
                }
                pushTokens.put(entry.comInput.deviceId, SharkServer.decode(entry.req, new CSESecureDevInit()).pushToken);
                return new SCESecureDevInit(ok());
            }
        });
        server.handle(1017, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                logins.remove(entry.comInput.deviceId);
                pushTokens.remove(entry.comInput.deviceId);
                return new SCSmdCommon(ok());
            }
        });
        server.handle(1309, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                return new SCSMDSysGetAllOption(ok(), new HashMap<String, String>(options));
            }
        });
        server.handle(1600, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                synchronized (messages) {
                    if (messages.isEmpty()) {
                        return new SCSMDOperaGetNewestMessage(ok(), 0, "");
                    }
                    return new SCSMDOperaGetNewestMessage(ok(), messages.lastKey(), messages.lastEntry().getValue());
                }
            }
        });
        server.handle(1301, new Handler() {
            public JceStruct handle(CSESecureCommonEntry entry) {
                int dType = SharkServer.decode(entry.req, new CSESecureSysGetNewestVersionInfo()).dType;
                return new SCESecureSysGetNewestVersionInfo(ok(), versions.get(dType));
            }
        });
    }

    /** The login of the request's device, if it is the request's user's. */
    static Login loginOf(CSESecureCommonEntry entry) {
        Login login = entry.comInput == null ? null : logins.get(entry.comInput.deviceId);
        return login != null && login.userId == entry.comInput.userId ? login : null;
    }

    static ReturnValue ok() {
        return new ReturnValue(0, "");
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
