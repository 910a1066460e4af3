/*
 * Singleton request sender that saves third-party user profile data. saveThirdpartyUserinfo stores
 * the caller's listener, copies fields from the auth model into a save request and sends it under
 * command 1201, keyed by SaveUserinfo. When the base request class delivers the result to
 * onResult, it is decoded into an SCSmdCommon and passed to PortraitCallback. PortraitCallback
 * then reports to the stored listener.
 */
package business.portrait;

import com.tencent.smd.wxapi.model.WXAuthModel;

import common.shark.callback.CallbackResult;
import common.shark.request.RequestKey;
import common.shark.request.SharkRequest;

import smd.sharkauto.MESecure.CSESecureThirdpartySave;
import smd.sharkauto.MESecure.SCSmdCommon;
import smd.sharkauto.MESecure.ThirdpartyUserInfo;

public class PortraitManager extends SharkRequest {
    private static final PortraitManager INSTANCE = new PortraitManager();

    public static PortraitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only one pending listener is held; a second save sent before the first reply arrives
     * replaces it.
     */
    PortraitListener callback;

    public void saveThirdpartyUserinfo(int type, WXAuthModel userinfo, PortraitListener callback) {
        this.callback = callback;
        CSESecureThirdpartySave cse = new CSESecureThirdpartySave();
        cse.Type = type;
        cse.userinfo = new ThirdpartyUserInfo();
        // unionid goes to UserId and openid goes to clientid; the remaining profile fields are
        // copied under their matching names.
        cse.userinfo.UserId = userinfo.unionid;
        cse.userinfo.clientid = userinfo.openid;
        cse.userinfo.nickname = userinfo.nickname;
        cse.userinfo.headimg = userinfo.portraiturl;
        cse.userinfo.sex = (byte) userinfo.sex;
        cse.userinfo.language = userinfo.language;
        cse.userinfo.city = userinfo.city;
        cse.userinfo.province = userinfo.province;
        cse.userinfo.country = userinfo.country;
        cse.userinfo.subscribetime = userinfo.subscribetime;
        // The request key pairs the command with the auth model passed in.
        sendRequest(1201, new RequestKey(PortraitCallBackCmd.SaveUserinfo, userinfo), cse);
    }

    private void sendSaveUserinfo(CallbackResult callbackData) {
        handleResult(callbackData, PortraitCallBackCmd.SaveUserinfo, new SCSmdCommon(), new PortraitCallback(this));
    }

    @Override
    public void onResult(CallbackResult callbackResult) {
        // Every result that reaches this manager is handled as a save-userinfo reply.
        sendSaveUserinfo(callbackResult);
    }

    enum PortraitCallBackCmd {
        SaveUserinfo
    }
}
