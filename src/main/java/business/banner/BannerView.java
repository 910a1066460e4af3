/*
 * Frame layout that inflates the banner layout once, from either constructor. It keeps handles to
 * the background image, image, message text and close button, and adds the inflated tree as its
 * only child.
 */
package business.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import business.remind.view.UrlImageView;

import com.tencent.smd.R;

public class BannerView extends FrameLayout {

    private UrlImageView backgroundView;

    private UrlImageView imageView;

    private TextView messageView;

    private ImageView closeButton;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The frame itself is set not to consume clicks.
        setClickable(false);

        // Inflated without a parent so the layout params come from the addView call below, not
        // from the layout's root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_banner, null, false);
        backgroundView = (UrlImageView) view.findViewById(R.id.banner_background);
        imageView = (UrlImageView) view.findViewById(R.id.banner_image);
        messageView = (TextView) view.findViewById(R.id.banner_message);
        closeButton = (ImageView) view.findViewById(R.id.banner_close);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner fills the width and is as
        // tall as its content.
        addView(view, -1, -2);
    }
}
