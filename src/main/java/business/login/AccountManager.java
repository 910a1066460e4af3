/*
 * Sends login requests through the SharkRequest base and routes replies to a callback for each
 * kind of request, which reports to the stored listeners. A single eager instance holds one login
 * listener and one wx listener. Each callback reads its listener and clears it after one report,
 * so a new request made before the reply replaces the earlier listener. onResult hands every reply
 * to all three handlers.
 */
package business.login;

import common.shark.callback.CallbackResult;
import common.shark.request.RequestKey;
import common.shark.request.SharkRequest;

import smd.sharkauto.MESecure.CSESecureSmdWxLogin;
import smd.sharkauto.MESecure.SCESecureSmdMobileLogin;
import smd.sharkauto.MESecure.SCESecureSmdSendVerifyCode;
import smd.sharkauto.MESecure.SCESecureSmdWxLogin;

public class AccountManager extends SharkRequest {
    /**
     * Command keys that tie a reply to the handler and callback for that kind of request.
     */
    static enum AccountCallBackCmd {
            GetVerify, Login, LoginWX;
    }

    private static final AccountManager instance = new AccountManager();
    LoginResultListener loginListener;
    WxLoginListener wxLoginListener;

    public static AccountManager getInstance() {
        return instance;
    }

    public void loginWx(String id, WxLoginListener listener) {
        wxLoginListener = listener;
        CSESecureSmdWxLogin request = new CSESecureSmdWxLogin();
        request.comInput = getCommonInput();
        request.wxId = id;
        // The request key pairs the LoginWX command with the given id.
        sendRequest(1000, new RequestKey(
                AccountCallBackCmd.LoginWX, id), request);
    }

    private void requestVerify(CallbackResult result) {
        SCESecureSmdSendVerifyCode response = new SCESecureSmdSendVerifyCode();
        SecureVerifyCallback callback = new SecureVerifyCallback(
                this);
        // Each handler passes its own command key, an empty response object of the matching type
        // and its callback to handleResult.
        handleResult(result,
                AccountCallBackCmd.GetVerify, response, callback);
    }

    private void requestMobileLogin(CallbackResult result) {
        SCESecureSmdMobileLogin response = new SCESecureSmdMobileLogin();
        MobileLoginCallback callback = new MobileLoginCallback(
                this);
        handleResult(result,
                AccountCallBackCmd.Login, response, callback);
    }

    private void requestWxLogin(CallbackResult result) {
        SCESecureSmdWxLogin response = new SCESecureSmdWxLogin();
        WxLoginCallback callback = new WxLoginCallback(this);
        handleResult(result, AccountCallBackCmd.LoginWX,
                response, callback);
    }

    @Override
    public void onResult(CallbackResult result) {
        // Every result goes to all three handlers, in this order.
        requestVerify(result);
        requestMobileLogin(result);
        requestWxLogin(result);
    }
}
