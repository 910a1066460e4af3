// Stand-in for the push SDK's register result (not served by Maven Central); the app only logs it.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushRegisterResult {

    XGPushRegisterResult(Intent intent) {
    }
}
