// Stand-in for the push SDK's clicked-notification result (not served by Maven Central), read
// from the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {

    private final int actionType;

    private final String customContent;

    XGPushClickedResult(Intent intent) {
        actionType = intent.getIntExtra("action_type", 0);
        customContent = intent.getStringExtra("custom_content");
    }

    public int getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
