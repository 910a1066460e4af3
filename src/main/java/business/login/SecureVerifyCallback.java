/*
 * Reports a verify-code reply to the manager's login listener, passing the error text to onSuccess
 * as given. It then clears the listener so it fires once.
 */
package business.login;

import common.shark.request.ResponseCallback;

import smd.sharkauto.MESecure.SCESecureSmdSendVerifyCode;

class SecureVerifyCallback implements ResponseCallback {
    final AccountManager manager;

    SecureVerifyCallback(AccountManager accountmanager) {
        super();
        manager = accountmanager;
    }

    @Override
    public void onComplete(Object obj, Object obj1, String s) {
        onVerifyCode((SCESecureSmdSendVerifyCode) obj, obj1, s);
    }

    public void onVerifyCode(SCESecureSmdSendVerifyCode securesmdsendverifycode,
            Object obj, String s) {
        if (manager.loginListener != null) {
            manager.loginListener.onSuccess(s);
            // The listener is shared with mobile login, so clearing it here stops a following
            // login reply from reaching the same listener.
            manager.loginListener = null;
        }
    }
}
