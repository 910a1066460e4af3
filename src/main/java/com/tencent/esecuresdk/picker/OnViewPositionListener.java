package com.tencent.esecuresdk.picker;

import android.view.View;

/**
 * 用于监听 View 对象的坐标位置变化
 */
public interface OnViewPositionListener {
    
    /**
     * 当坐标位置发生变化，将触发这个方法
     * @param view 触发事件的视图对象
     * @param x 更新后 x 坐标点
     * @param y 更新后 y 坐标点
     */
    void onPositionChanged(View view, float x, float y);
    
}
