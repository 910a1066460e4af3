/*
 * Callbacks that the touch gesture handlers raise for drag deltas, flings and pinch scaling.
 */
package com.tencent.esecuresdk.picker;

public interface GestureListener {
    public void onDrag(float dx, float dy);
    public void onFling(float startX, float startY, float velocityX, float velocityY);
    public void onScale(float scaleFactor, float focusX, float focusY);
}
