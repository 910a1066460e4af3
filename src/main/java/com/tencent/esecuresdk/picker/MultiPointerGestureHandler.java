/*
 * Extends the drag handler to multi-touch by following one active pointer. Each event first
 * updates the tracked pointer id, then resolves that id to an index within the current event; the
 * overridden coordinate getters use that index before the base drag logic runs. When the active
 * pointer lifts while another stays down, tracking moves to the other pointer. The last point is
 * then reset to that pointer's position, so the next drag delta does not jump.
 */
package com.tencent.esecuresdk.picker;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * 对拖动手势的处理类，支持多点触控
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
class MultiPointerGestureHandler extends DragGestureHandler {
    
    /**
     * Holds a pointer id, which stays the same for the pointer's whole gesture. activePointerIndex
     * is that pointer's position in the current event and is recomputed on every event.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private int activePointerIndex = 0;

    public MultiPointerGestureHandler(Context context) {
        super(context);
    }
    
    @Override
    float getEventX( MotionEvent event ){
        // Any exception from the indexed read falls back to the first pointer's coordinate.
        try {
            return event.getX( this.activePointerIndex );
        } catch ( Exception e ) {
            return event.getX();
        }
    }
    
    @Override
    float getEventY( MotionEvent event ){
        try {
            return event.getY( this.activePointerIndex );
        } catch ( Exception e ) {
            return event.getY();
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
            this.activePointerId = event.getPointerId(0);
            break;
        }
        case MotionEvent.ACTION_POINTER_UP: {
            // Extract the index of the pointer that left the touch sensor
            final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = event.getPointerId(pointerIndex);
            if (pointerId == this.activePointerId) {
                // This was our active pointer going up. Choose a new
                // active pointer and adjust accordingly.
                final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                this.activePointerId = event.getPointerId(newPointerIndex);
                this.lastX = event.getX(newPointerIndex);
                this.lastY = event.getY(newPointerIndex);
            }
            break;
        }
        case MotionEvent.ACTION_UP: {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;
        }
        case MotionEvent.ACTION_CANCEL: {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;
        }
        }
        // With no active pointer, as after UP or CANCEL, the lookup uses id 0. findPointerIndex
        // returns -1 if that id is absent from the event.
        final int pointerIndex = event.findPointerIndex(( 
        		(this.activePointerId != MotionEvent.INVALID_POINTER_ID) ? this.activePointerId
        				                                                 : 0 ));
        this.activePointerIndex = pointerIndex;
        return super.onTouchEvent(event);
    }


}
