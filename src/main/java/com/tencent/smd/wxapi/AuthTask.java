/*
 * Runs the WeChat login exchange off the main thread. The background step trades the authorization
 * code for a token and then for user info. The UI-thread step stores that info and saves it as
 * third-party user data. LoginPortraitCallback and AccountLoginCallback then carry the final
 * outcome to the given listener. A null model becomes a fixed failure message.
 */
package com.tencent.smd.wxapi;

import android.os.AsyncTask;

import business.login.WxLoginListener;
import business.portrait.PortraitManager;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.smd.wxapi.model.WXAuthModel;

import common.sp.AccountSP;

public class AuthTask extends AsyncTask<Void, Void, WXAuthModel> {
    
    private SendAuth.Resp authResp;
    
    WxLoginListener callback;
    
    public AuthTask(SendAuth.Resp authResp, WxLoginListener callback) {
        this.authResp = authResp;
        this.callback = callback;
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected WXAuthModel doInBackground(Void... params) {
        return fetchAuthModel(params);
    }

    /**
     * Returns null when the token request fails. Otherwise it returns whatever requestInfo
     * returns: this same model filled in, or null on any error.
     */
    protected  WXAuthModel fetchAuthModel(Void... params){
        WXAuthModel authModel = new WXAuthModel(authResp.code);

        if (authModel.requestToken()) {
            return authModel.requestInfo();

        }
        return  null;
    }
    

    @Override
    protected void onPostExecute(WXAuthModel result) {
        onAuthResult(result);
    }
    
    /**
     * Acts only when a listener is set, so with a null listener the result is dropped without
     * being saved. The AccountSP save runs before the portrait save starts, so it is kept even if
     * that later step fails.
     */
    protected void onAuthResult(WXAuthModel result) {
        super.onPostExecute(result);

        if (callback != null) {

            if (result !=  null) {
                AccountSP.saveWxInfo(result.unionid,result.openid, result.nickname, result.portraiturl);

                // The new LoginPortraitCallback continues with the account login once this save
                // reports back.
                PortraitManager.getInstance().saveThirdpartyUserinfo(0, result, new LoginPortraitCallback(this, result));
            } else {
                callback.onWxResult("微信登录失败，请稍后再试");
            }
        } 
    }

}
