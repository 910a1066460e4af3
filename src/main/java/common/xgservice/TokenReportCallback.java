/*
 * Saves the reported token to account storage only when the server confirms the report, and logs
 * the outcome either way.
 */
package common.xgservice;

import common.sp.AccountSP;
import common.utils.LogUtils;

/**
* Token上报回调
*/
class TokenReportCallback implements ReportListener{
    final XGRegisterCallback callback;
    final String pushToken;

    TokenReportCallback(XGRegisterCallback callback, String pushToken){
        this.callback = callback;
        this.pushToken = pushToken;
    }

    @Override
    public void onReport(Boolean isSuccess) {
        // The flag is unboxed here; SharkDevInitCallback always builds it from a boolean
        // expression, so it is non-null on that path.
        if(isSuccess){
            AccountSP.saveXgToken(pushToken);
            LogUtils.info("xgRegister", "report xgToken to srv succeed:" + pushToken);
        }else{
            LogUtils.info("xgRegister", "report xgToken to srv failed:" + pushToken);
        }
    }
}
