/*
 * Handles the push SDK's registration result. A token that is non-blank after trimming is reported
 * to the server through XGSharkManager, with a TokenReportCallback that saves it if the report
 * succeeds; anything else is only logged.
 */
package common.xgservice;

import com.tencent.android.tpush.XGIOperateCallback;

import common.utils.LogUtils;

/**
 * 信鸽注册回调
 */
final class XGRegisterCallback implements XGIOperateCallback{
    @Override
    public void onSuccess(Object object, int i) {
        LogUtils.info("xgRegister", "xgserver register succeed, token:" + object);
        // A null, empty or whitespace-only token is treated as a failed registration, and no
        // report is sent.
        if(object != null && !object.toString().trim().isEmpty()){
            final String pushToken = object.toString().trim();
            // The trimmed value is used both in the request and as the value saved later, so the
            // two always match.
            XGSharkManager.getInstance().reportToken(pushToken, new TokenReportCallback(this, pushToken));
        }else{
            LogUtils.info("xgRegister", "xgserver register failed, return token null");
        }
    }

    @Override
    public void onFail(Object object, int errorCode, String msg) {
        LogUtils.info("xgRegister", "xgserver register failed:" + object.toString() + ", errCode:" + errorCode + ",msg:" + msg);
    }
}
