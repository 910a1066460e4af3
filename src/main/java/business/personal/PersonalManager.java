/*
 * Singleton that sends the efficiency-chart request and routes results back to a caller.
 * requestEfficiency stores one caller callback and sends a request keyed by ChartGet. onResult
 * hands each result to both the settings and the efficiency handlers, and their callback wrappers
 * read this manager's callback fields.
 */
package business.personal;

import common.shark.request.RequestKey;
import common.shark.callback.CallbackResult;

import smd.sharkauto.MESecure.CSSmdCommon;
import smd.sharkauto.MESecure.SCESecureSysGetMeTabOption;
import smd.sharkauto.MESecure.SCSMDScoreGetEfficiency2;

public class PersonalManager extends common.shark.request.SharkRequest {

    private static final PersonalManager mInstance = new PersonalManager();
    /**
     * Holds one pending caller. A second requestEfficiency before the result arrives replaces the
     * first, which is then never called. ScoreCallback clears it after delivery.
     */
    EfficiencyCallback efficiencyCallback;
    OptionsCallback optionsCallback;

    public static PersonalManager getInstance() {
        return mInstance;
    }

    public void requestEfficiency(EfficiencyCallback efficiencyCallback) {
        this.efficiencyCallback = efficiencyCallback;

        CSSmdCommon score = new CSSmdCommon();
        score.comInput = getCommonInput();


        PersonalCallbackCmd id = PersonalCallbackCmd.ChartGet;
        RequestKey key = new RequestKey(id, score);
        sendRequest(1111, key, score);
    }

    private void fetchSettings(CallbackResult result) {
        SCESecureSysGetMeTabOption setting = new SCESecureSysGetMeTabOption();
        handleResult(result, PersonalCallbackCmd.SettingGet
                , setting, new SettingsCallback(this));
    }

    private void fetchEfficiency(CallbackResult result) {
        SCSMDScoreGetEfficiency2 efficiency = new SCSMDScoreGetEfficiency2();
        handleResult(result, PersonalCallbackCmd.ChartGet
                , efficiency, new business.personal.ScoreCallback(this));
    }

    /**
     * Both handlers see every result. They differ only in the command tag, empty response object
     * and callback they pass to the inherited handleResult.
     */
    @Override
    public void onResult(CallbackResult result) {
        fetchSettings(result);
        fetchEfficiency(result);
    }

}
