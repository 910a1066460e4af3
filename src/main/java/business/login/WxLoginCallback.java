/*
 * Handles a wx login reply. On a blank error it updates the saved account with the reply's user id
 * and token and marks it logged in. It then reports once to the wx listener and clears it.
 */
package business.login;

import common.config.AccountInfo;
import common.config.Session;
import common.sp.AccountSP;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCESecureSmdWxLogin;

class WxLoginCallback implements ResponseCallback {
    final AccountManager manager;

    WxLoginCallback(AccountManager accountmanager) {
        super();
        manager = accountmanager;
    }

    @Override
    public void onComplete(Object obj, Object obj1, String s) {
        onWxLogin((SCESecureSmdWxLogin) obj, obj1, s);
    }

    public void onWxLogin(SCESecureSmdWxLogin securesmdwxlogin, Object obj,
            String s) {
        if (FileTypeUtils.isBlank(s)) {
            // Starts from the saved account rather than a new one, so fields not set here, such as
            // the mobile number, are kept.
            AccountInfo accountinfo = AccountSP.getAccountInfo();
            accountinfo.userId = securesmdwxlogin.userId;
            accountinfo.deviceId = Session.getInstance().getDeviceInfo().getCommonInput().deviceId;
            accountinfo.token = securesmdwxlogin.token;
            // Uses the same login type value, 2, as the mobile path.
            accountinfo.loginType = 2;
            accountinfo.loggedIn = true;
            AccountSP.saveAccountInfo(accountinfo);
            Session.getInstance().setAccountInfo(accountinfo);
        }
        if (manager.wxLoginListener != null) {
            // Called on success and error alike, with the raw error text.
            manager.wxLoginListener.onWxResult(s);
            manager.wxLoginListener = null;
        }
    }
}
