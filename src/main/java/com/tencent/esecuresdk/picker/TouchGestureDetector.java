/*
 * Base for the touch gesture handlers. create picks a handler by the running SDK: drag only below
 * API 5, multi-pointer drag below API 8, and drag plus pinch scaling from API 8. It then attaches
 * the listener that receives the gesture callbacks.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

public abstract class TouchGestureDetector {

    public abstract boolean onTouchEvent(MotionEvent event);
    
    /**
     * 是否正在进行某个手势操作
     * 如：区分缩放和拖动手势
     * 在缩放时同时也能触发拖动操作，必须进行区分
     */
    public abstract boolean isInProgress();
    
    /**
     * Assigned by create after construction; the handler constructors leave it null, and the
     * handlers call it without a null check.
     */
    GestureListener listener;

    public TouchGestureDetector() {
        
    }

    public static TouchGestureDetector create(Context context, GestureListener listener) {
        
        TouchGestureDetector ret = null;
        
        if ( Build.VERSION.SDK_INT < 5 ) {
            //低级 SDK，使用拖动手势处理器
            //针对单点触控和多点触控，只响应第一个点
            ret = new DragGestureHandler(context);
        } else if (Build.VERSION.SDK_INT < 8) {
            //中级 SDK，可以响应多点触控
            ret = new MultiPointerGestureHandler(context);
        } else {
            //高级 SDK，可以在多点触控，添加缩放手势判断
            ret = new ScaleGestureHandler(context);
        }

        ret.listener = listener;

        return ret;
        
    }


}
