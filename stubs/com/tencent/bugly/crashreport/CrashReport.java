// Stand-in for the crash-report SDK's CrashReport: no registry serves it. Initialising does
// nothing; crashes go to the default handler.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
