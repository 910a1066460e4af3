/*
 * Handles the result of saving third-party user info. On success it starts an account login with
 * the model's unionid and chains to AccountLoginCallback. On failure it reports the fixed failure
 * message to the AuthTask's listener.
 */
package com.tencent.smd.wxapi;

import business.login.AccountManager;
import business.portrait.PortraitListener;

import com.tencent.smd.wxapi.model.WXAuthModel;

import common.utils.FileTypeUtils;

class LoginPortraitCallback implements PortraitListener{
    final AuthTask authTask;
    final WXAuthModel authModel;
    
    LoginPortraitCallback(AuthTask authTask, WXAuthModel authModel) {
        this.authTask = authTask;
        this.authModel = authModel;
    }
    
    @Override
    public void onResult(String error) {
        // a blank error means the user info was saved
        if (FileTypeUtils.isBlank(error)) {
            AccountManager.getInstance().loginWx(authModel.unionid, new AccountLoginCallback(this));
        }
    
        // Blank and non-blank cannot both hold, so exactly one of the two branches runs.
        if (!FileTypeUtils.isBlank(error)) {
            authTask.callback.onWxResult("微信登录失败，请稍后再试");
        }
    }
}
