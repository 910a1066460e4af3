/*
 * Handles a mobile login reply. On a blank error it builds a logged-in account from the reply and
 * the mobile number and stores it in both AccountSP and the session. It then reports once to the
 * manager's login listener and clears it.
 */
package business.login;

import common.config.AccountInfo;
import common.config.Session;
import common.sp.AccountSP;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCESecureSmdMobileLogin;

class MobileLoginCallback implements ResponseCallback {
    final AccountManager manager;

    MobileLoginCallback(AccountManager accountmanager) {
        super();
        manager = accountmanager;
    }

    @Override
    public void onComplete(Object obj, Object obj1, String s) {
        onMobileLogin((SCESecureSmdMobileLogin) obj, obj1, s);
    }

    public void onMobileLogin(SCESecureSmdMobileLogin securesmdmobilelogin,
            Object obj, String s) {
        // The second argument carries the mobile number as a String.
        String s1 = (String) obj;
        if (FileTypeUtils.isBlank(s)) {
            // A fresh AccountInfo replaces the saved one, so fields not set here are not carried
            // over from the earlier account.
            AccountInfo accountinfo = new AccountInfo();
            accountinfo.userId = securesmdmobilelogin.userId;
            accountinfo.mobile = s1;
            accountinfo.deviceId = Session.getInstance().getDeviceInfo().getCommonInput().deviceId;
            accountinfo.token = securesmdmobilelogin.token;
            accountinfo.loginType = 2;
            accountinfo.loggedIn = true;
            AccountSP.saveAccountInfo(accountinfo);
            Session.getInstance().setAccountInfo(accountinfo);
        }
        if (manager.loginListener != null) {
            // Success passes the blank error text on. Nulling the listener afterwards keeps a
            // later reply from reaching it again.
            if (FileTypeUtils.isBlank(s)) {
                manager.loginListener.onSuccess(s);
            } else {
                manager.loginListener.onError(s);
            }
            manager.loginListener = null;
        }
    }
}
