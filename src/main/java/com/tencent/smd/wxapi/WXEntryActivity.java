/*
 * Android activity that receives WeChat SDK callbacks. It creates and registers the API client,
 * hands intents that carry a non-blank wx_token_key extra to the SDK, and finishes otherwise. Auth
 * responses become events under EVENTKEY_WX_LOGIN. An errCode of -4 posts DENIED and -2 posts
 * CANCEL directly. ERR_OK starts an AuthTask, whose outcome reaches WxLoginResultHandler, which
 * posts success or failure.
 */
package com.tencent.smd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import business.login.WxLoginListener;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import common.event.EventCenter;
import common.event.EventMessage;
import common.utils.FileTypeUtils;
import common.utils.LogUtils;

public class WXEntryActivity extends Activity implements
        IWXAPIEventHandler {

    public IWXAPI weixin;

    /**
     * Each activity instance gets its own handler; that handler only posts to EventCenter.
     */
    WxLoginListener loginCallback = new WxLoginResultHandler(this);
    public static final String ACTION_WX_LOGIN_FAILURE = "com.tencent.smd.wx.login.failure";
    public static final String ACTION_WX_LOGIN_SUCCESS = "com.tencent.smd.wx.login.success";
    public static final String ACTION_WX_LOGIN_DENIED ="com.tencent.smd.wx.login.denied";
    public static final String ACTION_WX_LOGIN_CANCEL = "com.tencent.smd.wx.login.cancel";

    public static final String LOGIN_ERROR = "LOGIN_ERROR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client must exist before handleWxIntent runs, because handleWxIntent dereferences
        // weixin.
        weixin = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        weixin.registerApp("YOUR_WX_APP_ID");
        handleWxIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // handleWxIntent reads getIntent(), so without setIntent it would handle the intent that
        // first started the activity instead of the new one.
        setIntent(intent);
        handleWxIntent();
    }

    private void handleWxIntent() {
        // Exceptions are only printed, and in that case the activity is not finished here.
        try {
            if(FileTypeUtils.isNotBlank(getIntent().getStringExtra("wx_token_key"))){
                  weixin.handleIntent(getIntent(), this);
            }else {
                  finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.error("WXEntryActivity", "on weixin request" );
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-auth responses are ignored, but the activity still finishes.
        if (resp instanceof SendAuth.Resp) {
            onAuthResponse((SendAuth.Resp) resp);
        }
        
        // The AuthTask started above outlives this activity; its result reaches receivers through
        // EventCenter, not through the finished activity.
        finish();
    }
    
    private void onAuthResponse(SendAuth.Resp authResp) {
        // An errCode other than -4, -2 and ERR_OK matches none of these checks, so no event is
        // posted for it.
        if(authResp.errCode == -4){
            EventCenter.getInstance().post("EVENTKEY_WX_LOGIN", new EventMessage(ACTION_WX_LOGIN_DENIED));
        }
        if(authResp.errCode == -2){
            EventCenter.getInstance().post("EVENTKEY_WX_LOGIN", new EventMessage(ACTION_WX_LOGIN_CANCEL));
        }
        if (authResp.errCode == BaseResp.ErrCode.ERR_OK) {
            new AuthTask(authResp, loginCallback).execute();
        }
    }

}
