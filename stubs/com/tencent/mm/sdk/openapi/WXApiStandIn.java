// Stand-in for the sign-in app on the device (the real SDK only hands requests to that app, which
// is not here). It answers a request as the real one does: it starts the app's
// <package>.wxapi.WXEntryActivity with the response (SendAuth.Resp, SendMessageToWX.Resp) in the
// extras; shared messages are kept in the list shared. Its signed-in user and that
// user's answer come from the settings wx.account and wx.consent (0 allow, -2 cancel, -4 deny) or
// from the static fields; on allow it gets a one-time code for the user from the sign-in server
// (served by the server stand-in, its host name pointed at this machine by the hosts setting).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WXApiStandIn implements IWXAPI {

    public static String account = System.getProperty("wx.account", "wxuser");

    public static int consent = Integer.getInteger("wx.consent", BaseResp.ErrCode.ERR_OK);

    /** the messages the user sent on (shares are always sent) */
    public static final List<SendMessageToWX.Req> shared = new CopyOnWriteArrayList<SendMessageToWX.Req>();

    static final String AUTHORIZE_URL = "https://api.weixin.qq.com/connect/oauth2/authorize";

    private final Context context;

    private String appId;

    WXApiStandIn(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(final BaseReq req) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (req instanceof SendMessageToWX.Req) {
            shared.add((SendMessageToWX.Req) req);
            final SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.transaction = req.transaction;
            main.post(new Runnable() {
                public void run() {
                    answer(resp);
                }
            });
            return true;
        }
        if (!(req instanceof SendAuth.Req)) {
            return false;
        }
        new Thread(new Runnable() {
            public void run() {
                final SendAuth.Resp resp = authorize((SendAuth.Req) req);
                main.post(new Runnable() {
                    public void run() {
                        answer(resp);
                    }
                });
            }
        }, "wx-standin").start();
        return true;
    }

    private SendAuth.Resp authorize(SendAuth.Req req) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = req.transaction;
        resp.state = req.state;
        resp.errCode = consent;
        if (consent != BaseResp.ErrCode.ERR_OK) {
            return resp;
        }
        try {
            URL url = new URL(AUTHORIZE_URL + "?appid=" + URLEncoder.encode(appId, "UTF-8")
                    + "&account=" + URLEncoder.encode(account, "UTF-8")
                    + "&scope=" + URLEncoder.encode(String.valueOf(req.scope), "UTF-8"));
            InputStream in = url.openConnection().getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            resp.code = json.optString("code", null);
            if (resp.code == null) {
                resp.errCode = BaseResp.ErrCode.ERR_COMM;
                resp.errStr = json.optString("errmsg");
            }
        } catch (Exception e) {
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = String.valueOf(e);
        }
        return resp;
    }

    private void answer(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "standin.token");
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getString("wx_token_key") == null) {
            return false;
        }
        BaseResp resp;
        if (extras.getInt("standin_type") == SendAuth.TYPE) {
            resp = new SendAuth.Resp();
        } else if (extras.getInt("standin_type") == SendMessageToWX.Req.TYPE) {
            resp = new SendMessageToWX.Resp();
        } else {
            return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
