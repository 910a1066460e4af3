// Stand-in for the crash-report SDK's CrashReport: no registry serves it. It only remembers
// that it was initialised; crashes go to the default handler.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean debug) {
        CrashReport.appId = appId;
    }
}
