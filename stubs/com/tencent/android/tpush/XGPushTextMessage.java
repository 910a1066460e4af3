// Stand-in for the push SDK's text message (not served by Maven Central); the app only logs it.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage {

    XGPushTextMessage(Intent intent) {
    }
}
