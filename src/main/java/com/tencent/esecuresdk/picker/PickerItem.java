package com.tencent.esecuresdk.picker;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.lang.ref.WeakReference;

/**
 * Zoom engine of a ZoomableImageView: fits the image by its scale type, then pinch, drag and
 * double tap change scaleMatrix on top of that fit.
 */
public class PickerItem implements View.OnTouchListener, GestureListener {
    private static final float MAX_SCALE = 3.0f;
    private static final float MID_SCALE = 1.75f;

    final WeakReference viewRef;
    final Matrix scaleMatrix = new Matrix();
    View.OnLongClickListener longPressListener;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private TouchGestureDetector touchDetector;
    private GestureDetector tapDetector;

    public PickerItem(ImageView imageView) {
        viewRef = new WeakReference(imageView);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    update();
                }
            }
        });
        if (!imageView.isInEditMode()) {
            touchDetector = TouchGestureDetector.create(imageView.getContext(), this);
            tapDetector = new GestureDetector(imageView.getContext(), new LongPressListener(this));
            tapDetector.setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    float scale = getScale();
                    float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : 1.0f);
                    ImageView v = getImageView();
                    if (v != null) {
                        v.post(new ZoomAnimator(PickerItem.this, scale, target, e.getX(), e.getY()));
                    }
                    return true;
                }
            });
        }
    }

    public ImageView getImageView() {
        return (ImageView) viewRef.get();
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void applyScaleType(ScaleType type) {
        if (type != ScaleType.MATRIX && type != scaleType) {
            scaleType = type;
            update();
        }
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        longPressListener = listener;
    }

    public void release() {
        ImageView v = getImageView();
        if (v != null) {
            v.setOnTouchListener(null);
        }
    }

    public float getScale() {
        scaleMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Recomputes the fit for the current drawable and size, and resets any zoom.
     */
    public void update() {
        ImageView v = getImageView();
        if (v == null) {
            return;
        }
        Drawable d = v.getDrawable();
        int vw = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
        int vh = v.getHeight() - v.getPaddingTop() - v.getPaddingBottom();
        baseMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            Matrix.ScaleToFit fit = scaleType == ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                    : scaleType == ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : scaleType == ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
            baseMatrix.setRectToRect(src, dst, fit);
        }
        scaleMatrix.reset();
        updateMatrix();
    }

    void updateMatrix() {
        ImageView v = getImageView();
        if (v != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(scaleMatrix);
            v.setImageMatrix(drawMatrix);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchDetector == null || ((ImageView) v).getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.0f);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < 1.0f) {
            v.post(new ZoomAnimator(this, getScale(), 1.0f, v.getWidth() / 2f, v.getHeight() / 2f));
        }
        tapDetector.onTouchEvent(event);
        touchDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (touchDetector.isInProgress()) {
            return;
        }
        scaleMatrix.postTranslate(dx, dy);
        updateMatrix();
        ImageView v = getImageView();
        if (v != null && v.getParent() != null && getScale() <= 1.0f) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        if (getScale() < MAX_SCALE || scaleFactor < 1.0f) {
            scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            updateMatrix();
        }
    }
}
