/*
 * Eagerly created singleton whose only shown work is saveVoice, which writes a voice item's fields
 * over its existing resource row through the sender, using the application-wide context.
 */
package business.remindnormal;

import business.remindnormal.model.VoiceItem;
import business.remindnormal.storage.RemindNormalSender;

import common.config.AppConfig;
import common.shark.callback.CallbackResult;
import common.shark.request.SharkRequest;

public class RemindNormalManager extends SharkRequest {
    private static final RemindNormalManager INSTANCE = new RemindNormalManager();

    public static RemindNormalManager getInstance() {
        return INSTANCE;
    }

    public void saveVoice(VoiceItem voiceItem){
        RemindNormalSender.saveVoice(AppConfig.application, voiceItem);
    }

    @Override
    public void onResult(CallbackResult result) {

    }
}
