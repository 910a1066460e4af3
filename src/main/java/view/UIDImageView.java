/*
 * Shows the current session account's portrait, read from portraitDir as thirdPartyId.png and
 * shaped by BitmapUtils.toAvatarBitmap. It falls back to the default contact image when the file
 * is missing or loading throws any exception.
 */
package view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.smd.R;

import common.config.AppConfig;
import common.config.Session;
import common.utils.BitmapUtils;

import java.io.File;

public class UIDImageView extends ImageView {
    public UIDImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public UIDImageView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public void loadUidImage() {
        String uid = Session.getInstance().getAccountInfo().thirdPartyId;
        File file = new File(AppConfig.portraitDir + "/" + uid + ".png");
        try {
            if (file.exists()) {
                setImageBitmap(BitmapUtils.toAvatarBitmap(BitmapFactory.decodeFile(file.getAbsolutePath())));
                return;
            }
            setDefaultImage();
            return;
        } catch (Exception localException) {
            // The fallback image is set before the stack trace is printed.
            setDefaultImage();
            localException.printStackTrace();
        }
    }

    private void setDefaultImage() {
        setImageResource(R.drawable.contact);
    }
}
