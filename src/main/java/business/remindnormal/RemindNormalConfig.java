/*
 * Binds the normal remind type into the shared remind framework: each handler request gets a fresh
 * RemindNormalContent model, each view request builds a new item or detail view, and one
 * RemindNormalSender per config object handles storage for every call.
 */
package business.remindnormal;

import android.content.Context;

import business.common.RemindChildBaseConfig;
import business.common.RemindChildBaseConfig.RemindChildBaseView;
import business.common.RemindChildBaseConfig.RemindChildDetailBaseView;
import business.common.RemindHandler;
import business.common.RemindOptionConfig;
import business.common.RemindSender;
import business.remindnormal.model.RemindNormalContent;
import business.remindnormal.storage.RemindNormalSender;
import business.remindnormal.view.RemindNormalDetailView;
import business.remindnormal.view.RemindNormalItemView;

public class RemindNormalConfig extends RemindChildBaseConfig {

    /**
     * Created once with the config and returned by every getSender call, so all callers of this
     * config share one sender.
     */
    private RemindSender storage = new RemindNormalSender();

    public RemindNormalConfig(RemindOptionConfig config) {
        super(config);
    }

    @Override
    public RemindHandler getHandler() {
        return new RemindNormalContent();
    }

    @Override
    public RemindChildBaseView createBaseView(Context context) {
        return new RemindNormalItemView(context);
    }

    @Override
    public RemindChildDetailBaseView createDetailView(Context context) {
        return new RemindNormalDetailView(context);
    }

    @Override
    public RemindSender getSender() {
        return storage;
    }
}
