package common.utils;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import common.config.AppConfig;

/**
 * Hands requests to the sign-in app; its answers come back to com.tencent.smd.wxapi.WXEntryActivity.
 */
public class ShareUtils {

    /**
     * Asks for a sign-in with the user's profile; the answer carries a one-time code.
     */
    public static void sendWxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "smd_wx_login";
        AppConfig.wxApi.sendReq(req);
    }
}
