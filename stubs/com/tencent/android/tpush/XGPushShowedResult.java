// Stand-in for the push SDK's shown-notification result (not served by Maven Central), read from
// the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult {

    private final String customContent;

    XGPushShowedResult(Intent intent) {
        customContent = intent.getStringExtra("custom_content");
    }

    public String getCustomContent() {
        return customContent;
    }
}
