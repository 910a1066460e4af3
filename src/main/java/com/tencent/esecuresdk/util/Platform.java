package com.tencent.esecuresdk.util;

import android.os.Build;

public class Platform {
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
