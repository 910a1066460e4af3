/*
 * Abstract fling scroller whose factory picks an OverScroller-backed implementation from
 * Gingerbread on and a Scroller-backed one before it. Callers then drive every fling through one
 * interface: start it with fling, poll computeScrollOffset, and read getCurrX and getCurrY.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;

import com.tencent.esecuresdk.util.SdkVersions;

public abstract class FlingScroller {

    public static FlingScroller createScroller(Context context) {
        if( !SdkVersions.hasGingerbread() ) {
            //低级版本SDK，无法使用 OverScroller 直接调用 fling 方法
            return new ScrollerCompat(context);
        }
        else {
            //高级版本SDK，使用系统的 OverScroller
            return new OverFlingScroller(context);
        }
    }
    
    
    public abstract boolean computeScrollOffset();

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();
    
    /**
     * Only the OverScroller implementation passes overX and overY on; the Scroller implementation
     * drops them.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
            int minX, int maxX, int minY, int maxY, int overX, int overY);
    
    
}
