/*
 * Converts dp values to pixels using the display density, and caches the screen size the first
 * time it is asked for.
 */
package com.tencent.esecuresdk.imagefetch;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dpToPxFloat(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 is added here too, even though the result is not truncated.
        return dpValue * scale + 0.5f;
    }

    /**
     * A value of -1 means the metrics have not been read yet. The first call to either getter
     * fills both fields, so later display changes are not seen.
     */
    private static int cachedWidth = -1;
    private static int cachedHeight = -1;

    public static int getScreenWidth(Context context) {
        if (cachedWidth == -1) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            cachedWidth = dm.widthPixels;
            cachedHeight = dm.heightPixels;
        }
        return cachedWidth;
    }

    public static int getScreenHeight(Context context) {
        if (cachedHeight == -1) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            cachedWidth = dm.widthPixels;
            cachedHeight = dm.heightPixels;
        }

        return cachedHeight;
    }
}
