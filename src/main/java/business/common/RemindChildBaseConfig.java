/*
 * Bundles what one remind type needs. Subclasses supply its sender, handler, list-row view and
 * detail view. The comment and confirm options are fixed at construction and read back through
 * getOptions. RemindConfigRegistry maps type ids to these bundles, and RemindDispatcher calls
 * their factory methods.
 */
package business.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import business.remind.data.RemindData;

/**
 * 提醒类型共有配置类
 */
public abstract class RemindChildBaseConfig {

    private RemindOptionConfig options;
    public RemindChildBaseConfig(RemindOptionConfig options) {
        this.options = options;
    }

    public abstract RemindSender getSender();

    public abstract RemindChildBaseView createBaseView(Context context);

    public abstract RemindChildDetailBaseView createDetailView(Context context);

    public abstract RemindHandler getHandler();

    public RemindOptionConfig getOptions() {
        return options;
    }


    public abstract static class RemindChildBaseView extends LinearLayout {
        public RemindChildBaseView(Context context) {
            super(context);
        }

        public RemindChildBaseView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public RemindChildBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Subclasses render the given handler's content in this row view.
         */
        public abstract void bindHandler(RemindHandler data);
    }


    public static abstract class RemindChildDetailBaseView extends LinearLayout {
        public RemindChildDetailBaseView(Context context) {
            super(context);
        }

        public RemindChildDetailBaseView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public RemindChildDetailBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Does nothing unless a subclass overrides it to clear its shown state.
         */
        public void onReset() {}

        /**
         * Subclasses fill the detail view from the loaded remind data.
         */
        public abstract void bindData(RemindData data);
    }
}
