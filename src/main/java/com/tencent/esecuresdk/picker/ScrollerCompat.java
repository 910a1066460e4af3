/*
 * FlingScroller backed by the platform Scroller, which the factory uses before Gingerbread. Every
 * call forwards to the wrapped scroller.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.widget.Scroller;

class ScrollerCompat extends FlingScroller {

    private Scroller scroller;
    
    public ScrollerCompat(Context context) {
        this.scroller = new Scroller(context);
    }
    
    @Override
    public boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
            int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // Scroller.fling has no overscroll parameters, so overX and overY are ignored and the
        // fling is confined to the min and max bounds.
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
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
