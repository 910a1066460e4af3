// Stand-in for the push SDK's receiver base (not served by Maven Central). The push service's
// messages arrive as broadcasts with the action ACTION_PUSH_MESSAGE and the extras "type"
// ("show", "click", "text", "register", "unregister"), "custom_content", "action_type", "token";
// onReceive hands each to the matching callback.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if ("show".equals(type)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(intent));
        } else if ("click".equals(type)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent));
        } else if ("text".equals(type)) {
            onTextMessage(context, new XGPushTextMessage(intent));
        } else if ("register".equals(type)) {
            onRegisterResult(context, 0, new XGPushRegisterResult(intent));
        } else if ("unregister".equals(type)) {
            onUnregisterResult(context, 0);
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
