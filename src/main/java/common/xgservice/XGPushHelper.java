/*
 * Static entry points for push setup. register asks the push SDK for a token only for a logged-in
 * account with no saved token. unregister detaches from the push SDK and sends a logout request to
 * the server.
 */
package common.xgservice;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.android.tpush.XGPushManager;

import common.config.AccountInfo;
import common.config.Session;

/**
 * 信鸽Push帮助类
 */
public class XGPushHelper {

    /**
     * 注册信鸽推送
     */
    public static void register(Context context){
        AccountInfo accountInfo = Session.getInstance().getAccountInfo();
        // A saved token exists only after TokenReportCallback saw a successful report, so
        // registration is skipped once the server has accepted a token.
        if(accountInfo != null && accountInfo.loggedIn && TextUtils.isEmpty(accountInfo.xgToken)){
            XGPushManager.registerPush(context, new XGRegisterCallback());
        }
    }

    /**
     * 取消信鸽推送，并通知服务器注销
     */
    public static void unregister(Context context){
        XGPushManager.unregisterPush(context, new XGUnregisterCallback());
        // The server logout is sent right away and does not wait for the SDK's unregister
        // callback.
        XGSharkManager.getInstance().logout();
    }
}
