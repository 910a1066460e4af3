/*
 * Turns the final login outcome into an EventCenter post under EVENTKEY_WX_LOGIN. A blank result
 * means success. Any other text is posted as a failure, with the message stored under LOGIN_ERROR.
 */
package com.tencent.smd.wxapi;

import business.login.WxLoginListener;

import common.event.EventCenter;
import common.event.EventMessage;
import common.utils.FileTypeUtils;

import java.util.HashMap;
import java.util.Map;

class WxLoginResultHandler implements WxLoginListener {
    final WXEntryActivity activity;
    
    WxLoginResultHandler(WXEntryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onWxResult(String result) {
        if (FileTypeUtils.isBlank(result)) {
            EventCenter.getInstance().post("EVENTKEY_WX_LOGIN", new EventMessage(WXEntryActivity.ACTION_WX_LOGIN_SUCCESS));
            
        } else {
            Map<String, String> datas = new HashMap<String, String>();
            // The key equals the value of WXEntryActivity.LOGIN_ERROR, so receivers can read the
            // message with that constant.
            datas.put("LOGIN_ERROR", result);
            EventCenter.getInstance().post("EVENTKEY_WX_LOGIN", new EventMessage(WXEntryActivity.ACTION_WX_LOGIN_FAILURE, datas));
            
        }
    }
    
}
