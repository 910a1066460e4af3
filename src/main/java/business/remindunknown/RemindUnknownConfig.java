package business.remindunknown;

import android.content.Context;
import android.widget.TextView;

import business.common.RemindChildBaseConfig;
import business.common.RemindHandler;
import business.common.RemindOptionConfig;
import business.common.RemindSender;
import business.remind.data.RemindData;
import business.remindunknown.model.UnknownRemindType;

import java.util.List;

/**
 * Config for remind types the app has no own views for: they show their text only and keep no
 * resources. Subclasses only swap the handler.
 */
public class RemindUnknownConfig extends RemindChildBaseConfig {

    public RemindUnknownConfig(RemindOptionConfig options) {
        super(options);
    }

    public RemindHandler createHandler() {
        return new UnknownRemindType();
    }

    @Override
    public RemindHandler getHandler() {
        return createHandler();
    }

    @Override
    public RemindSender getSender() {
        return new UnknownSender();
    }

    @Override
    public RemindChildBaseView createBaseView(Context context) {
        return new UnknownItemView(context);
    }

    @Override
    public RemindChildDetailBaseView createDetailView(Context context) {
        return new UnknownDetailView(context);
    }

    /** Unknown types have no resource rows to store. */
    static class UnknownSender implements RemindSender {
        public void sendOne(Context context, RemindHandler shareData) {
        }

        public void sendList(Context context, List<RemindHandler> shareData) {
        }

        public void sendListWithFlag(Context context, boolean isDelay, List<RemindHandler> shareData) {
        }
    }

    static class UnknownItemView extends RemindChildBaseView {
        final TextView textView;

        UnknownItemView(Context context) {
            super(context);
            textView = new TextView(context);
            addView(textView);
        }

        @Override
        public void bindHandler(RemindHandler data) {
            textView.setText(data == null ? "" : data.getSubtitle());
        }
    }

    static class UnknownDetailView extends RemindChildDetailBaseView {
        final TextView textView;

        UnknownDetailView(Context context) {
            super(context);
            textView = new TextView(context);
            addView(textView);
        }

        @Override
        public void bindData(RemindData data) {
            textView.setText(data.shareData == null ? "" : data.shareData.getSubtitle());
        }
    }
}
