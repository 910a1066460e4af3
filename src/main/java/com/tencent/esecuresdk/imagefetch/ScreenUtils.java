package com.tencent.esecuresdk.imagefetch;

import android.app.Activity;
import android.graphics.Point;

public class ScreenUtils {
    public static Point getScreenSize(Activity activity) {
        return new Point(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity));
    }
}
