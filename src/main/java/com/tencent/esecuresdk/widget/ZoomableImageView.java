package com.tencent.esecuresdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.esecuresdk.picker.PickerItem;

/**
 * 图片放大控件
 *
 */
public class ZoomableImageView extends ImageView {

    private final PickerItem pickerItem;
    /**
     * Must keep no initializer: field initializers run after super() returns and would erase a
     * scale type cached during the superclass constructor.
     */
    private ScaleType scaleType;

    public ZoomableImageView(Context context, AttributeSet attr) {
    	this(context, attr, 0);
    }
    
    /**
     * The ImageView constructor can call setScaleType and setImageDrawable before pickerItem
     * exists, hence the null checks in those overrides.
     */
    public ZoomableImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        // Force our ImageView to use Matrix scale type
        super.setScaleType(ImageView.ScaleType.MATRIX);

        pickerItem = new PickerItem(this);

        // Update the pickerItem with ScaleType if it's been called up to this point
        if (null != this.scaleType) {
            setScaleType(this.scaleType);
            this.scaleType = null;
        }
    }

    /**
     * Get the current {@link android.widget.ImageView.ScaleType} that is being used.
     *
     * @return current ScaleType
     */
    @Override
    public ScaleType getScaleType() {
        // Reports pickerItem's type, not the MATRIX type the ImageView itself uses.
        return pickerItem.getScaleType();
    }

    /**
     * Register a callback to be invoked when the Photo displayed by this view is long-pressed.
     *
     * @param listener - Listener to be registered.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // The listener goes to pickerItem; the view's own long-click listener is not set.
        pickerItem.setLongClickListener(listener);
    }

    /**
     * Controls how the image should be resized or moved to match the size of the ImageView. Any scaling or panning will happen within the
     * confines of this {@link android.widget.ImageView.ScaleType}.
     *
     * @param scaleType - The desired scaling mode.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (null != pickerItem) {
            // Goes to pickerItem only; the ImageView itself stays on MATRIX.
            pickerItem.applyScaleType(scaleType);
        } else {
            // The pickerItem has not been created yet, so cache this value until it is
            this.scaleType = scaleType;
        }
    }

    /**
     * 重新加入窗口时恢复pickerItem的触摸监听
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setOnTouchListener(pickerItem);
    }

    /**
     * 从窗口移除时释放pickerItem
     */
    @Override
    protected void onDetachedFromWindow() {
    	pickerItem.release();
    	super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Update the pickerItem when we get a new drawable, we update when it changes
        if (null != pickerItem) {
        	pickerItem.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Update the pickerItem when we get a new drawable, we update when it changes
        if (null != pickerItem) {
        	pickerItem.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // Update the pickerItem when we get a new drawable, we update when it changes
        if (null != pickerItem) {
        	pickerItem.update();
        }
    }

}
