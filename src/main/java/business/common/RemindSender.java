package business.common;

import android.content.Context;

import java.util.List;

/** 提醒发送器 */
public interface RemindSender {

    /** 发送 */
    void sendOne(Context context, RemindHandler shareData);

    /** 队列发送 */
    void sendList(Context context, List<RemindHandler> shareData);

    /** 标志位队列发送 */
    void sendListWithFlag(Context context,boolean isDelay, List<RemindHandler> shareData);
}
