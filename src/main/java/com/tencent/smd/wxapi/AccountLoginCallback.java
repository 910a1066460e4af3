/*
 * Receives the account login outcome and forwards it to the listener of the AuthTask reached
 * through the LoginPortraitCallback that created it. On success it first initializes services and
 * then reports null.
 */
package com.tencent.smd.wxapi;

import business.login.LoginBootstrap;
import business.login.WxLoginListener;

import common.utils.FileTypeUtils;

class AccountLoginCallback implements WxLoginListener {
    /**
     * The only route back to the originating AuthTask and its listener.
     */
    final LoginPortraitCallback portraitCallback;
    
    AccountLoginCallback(LoginPortraitCallback portraitCallback) {
        this.portraitCallback = portraitCallback;
    }
    
    @Override
    public void onWxResult(String result) {
        // A non-blank login result is passed on as the failure message.
        if (FileTypeUtils.isBlank(result)) {
            
            LoginBootstrap.initServices();
            
            // Null tells the listener that login succeeded, and it is sent only after initServices
            // has run.
            portraitCallback.authTask.callback.onWxResult(null);
            
        } else {
            portraitCallback.authTask.callback.onWxResult(result);
        }
    }
}
