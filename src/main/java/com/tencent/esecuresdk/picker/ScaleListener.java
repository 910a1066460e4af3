package com.tencent.esecuresdk.picker;

import android.view.ScaleGestureDetector;

/**
 * Hands a pinch to the handler's GestureListener as a scale factor around the focus point.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ScaleGestureHandler handler;

    ScaleListener(ScaleGestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
            return false;
        }
        handler.listener.onScale(factor, detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
