/*
 * FlingScroller backed by the platform OverScroller, which the factory chooses from Gingerbread
 * on. Every method forwards directly to the wrapped scroller, including the overscroll distances
 * that the Scroller-based implementation cannot take.
 */
package com.tencent.esecuresdk.picker;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi( Build.VERSION_CODES.GINGERBREAD )
class OverFlingScroller extends FlingScroller {

    private OverScroller scroller;
    
    public OverFlingScroller(Context context) {
        this.scroller = new OverScroller(context);
    }
    
    @Override
    public boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
            int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // Unlike ScrollerCompat, this implementation passes the overX and overY overscroll limits
        // through to the scroller.
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        this.scroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return this.scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return this.scroller.getCurrY();
    }



}
