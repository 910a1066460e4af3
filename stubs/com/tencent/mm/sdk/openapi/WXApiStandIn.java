// Stand-in for the sign-in app on the device (the real SDK only hands requests to that app, which
// is not here). It answers an auth request as the real one does: it starts the app's
// <package>.wxapi.WXEntryActivity with a SendAuth.Resp in the extras. Its signed-in user and that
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class WXApiStandIn implements IWXAPI {

    public static String account = System.getProperty("wx.account", "wxuser");

    public static int consent = Integer.getInteger("wx.consent", BaseResp.ErrCode.ERR_OK);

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
        if (!(req instanceof SendAuth.Req)) {
            return false;
        }
        final Handler main = new Handler(Looper.getMainLooper());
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
        if (extras.getInt("standin_type") == SendAuth.TYPE) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
        return false;
    }
}
