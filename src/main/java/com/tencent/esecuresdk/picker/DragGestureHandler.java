/*
 * Turns single-pointer touch events into drag and fling callbacks on the listener inherited from
 * TouchGestureDetector. ACTION_DOWN records the start point and opens a VelocityTracker.
 * ACTION_MOVE starts dragging only once the finger is at least the touch slop away from the last
 * recorded point, then reports each step's delta. ACTION_UP reports a fling when either velocity
 * axis reaches the minimum fling velocity. The coordinate getters can be overridden so subclasses
 * read a chosen pointer instead of the first one.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 对拖动手势的处理类，不支持多点触控
 */
class DragGestureHandler extends TouchGestureDetector {

    private VelocityTracker velocityTracker;

    float lastX;
    float lastY;

    final float touchSlop;
    final float minFlingVelocity;

    private boolean dragging;


    public DragGestureHandler(Context context) {

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
    }
    
    float getEventX( MotionEvent event ){
        return event.getX();
    }
    
    float getEventY( MotionEvent event ){
        return event.getY();
    }
    
    @Override
    public boolean isInProgress() {
        // Plain dragging never reports an in-progress gesture; the scaling subclass overrides
        // this.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        
        switch (event.getAction()) {
        //第一次接触到屏幕
        case MotionEvent.ACTION_DOWN: {
            // The tracker lives from DOWN until UP or CANCEL recycles it; the later null checks
            // cover a MOVE or UP that arrives without a preceding DOWN.
            this.velocityTracker = VelocityTracker.obtain();
            this.velocityTracker.addMovement(event);

            this.lastX = getEventX(event);
            this.lastY = getEventY(event);
            
            this.dragging = false;
            break;
        }
        //手指滑动的过程中
        case MotionEvent.ACTION_MOVE: {

            final float x = getEventX(event);
            final float y = getEventY(event);

            // 获取和上一次的距离
            final float dx = x - lastX;
            final float dy = y - lastY;
            
            // Slop test example: with lastX and lastY still at the DOWN point, a move of dx 3 and
            // dy 4 gives a distance of 5, so dragging starts only if touchSlop is 5 or less. Once
            // true, it stays true until the next DOWN.
            if (!this.dragging) {
                this.dragging = FloatMath.sqrt((dx * dx) + (dy * dy)) >= this.touchSlop;
            }
            
            if (this.dragging) {
                
                // 通知可以拖动了
                this.listener.onDrag(dx, dy);

                // 更新数据，用于下次移动计算
                this.lastX = x;
                this.lastY = y;

                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }
            }
            
            break;
        }
        //手指离开屏幕的事件
        case MotionEvent.ACTION_UP: {
            if ( this.dragging ) {
                if ( null != this.velocityTracker ) {
                    this.lastX = getEventX(event);
                    this.lastY = getEventY(event);

                    this.velocityTracker.addMovement(event);
                    // An argument of 1000 gives velocities in pixels per second, the same unit as
                    // the scaled minimum fling velocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    final float vX = this.velocityTracker.getXVelocity();
                    final float vY = this.velocityTracker.getYVelocity();

                    if ((Math.max(Math.abs(vX), Math.abs(vY)) >= this.minFlingVelocity)) {
                        // The velocities are negated, so the listener receives the reverse of the
                        // finger's direction of travel.
                        this.listener.onFling(this.lastX, this.lastY, -vX, -vY);
                    }
                }
            }
            if ( null != this.velocityTracker ) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
            break;
        }
        //取消触摸后置空数据
        case MotionEvent.ACTION_CANCEL:
            if (null != this.velocityTracker) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
            break;
        }
        
        // Every action, including ones not handled above, reports the event as consumed.
        return true;
    }

}
