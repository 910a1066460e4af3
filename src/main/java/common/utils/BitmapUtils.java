package common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * Portrait helpers of the app (the picker's own helpers are in esecuresdk.imagefetch.BitmapUtils).
 */
public class BitmapUtils {

    /**
     * The 96 px thumbnail url of a portrait; "" when there is none.
     */
    public static String getPortraitUrl(String portrait) {
        if (TextUtils.isEmpty(portrait)) {
            return "";
        }
        return com.tencent.esecuresdk.imagefetch.BitmapUtils.toThumbnail96Url(portrait);
    }

    /**
     * A round copy of the bitmap, as the picker rounds it; null stays null.
     */
    public static Bitmap toAvatarBitmap(Bitmap source) {
        return com.tencent.esecuresdk.imagefetch.BitmapUtils.toRoundedBitmap(source);
    }

    /**
     * Frees the bitmap the view shows and clears the view.
     */
    public static void recycle(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        view.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
