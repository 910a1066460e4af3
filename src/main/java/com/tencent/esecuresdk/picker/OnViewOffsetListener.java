package com.tencent.esecuresdk.picker;

import android.view.View;

/**
 * 用于监听 View 对象的坐标向量变化
 */
public interface OnViewOffsetListener {
    
    /**
     * 当坐标向量发生变化，将触发这个方法
     * 该方法与 OnViewPositionListener 接口类似
     * @param view 触发事件的视图对象
     * @param deltaX 更新后向量 x 值
     * @param deltaY 更新后向量 y 值
     * @see OnViewPositionListener#onPositionChanged(android.view.View, float, float)  OnViewPositionListener
     */
    void onOffsetChanged(View view, float deltaX, float deltaY);
    
}
