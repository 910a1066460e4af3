/*
 * Adds pinch detection on top of multi-pointer dragging. Each event goes first to a
 * ScaleGestureDetector, whose callbacks reach a ScaleListener built around this handler, and then
 * to the drag logic. isInProgress reports the detector's scaling state instead of always returning
 * false.
 */
package com.tencent.esecuresdk.picker;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 对缩放、双击、拖动手势的处理类，支持多点触控
 */
@TargetApi(Build.VERSION_CODES.FROYO)
class ScaleGestureHandler extends MultiPointerGestureHandler {
    
    private final ScaleGestureDetector scaleDetector;
    /**
     * Built at field initialisation so it already exists when the constructor hands it to the
     * detector.
     */
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener( this );

    public ScaleGestureHandler( Context context ) {
        super(context);
        this.scaleDetector = new ScaleGestureDetector(context, this.scaleListener);
    }
    
    @Override
    public boolean isInProgress(){
        return this.scaleDetector.isInProgress();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    
}
