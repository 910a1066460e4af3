/*
 * Frame-by-frame zoom animation for a PickerItem. Each run multiplies the item's scale matrix by a
 * fixed step around the pivot and reposts itself for the next frame until the target scale is
 * reached or passed. A final correcting scale then makes the result land exactly on the target.
 */
package com.tencent.esecuresdk.picker;

import android.widget.ImageView;

class ZoomAnimator implements Runnable {
    
    private final float targetScale;
    private final float scaleStep;
    
    private final float pivotX;
    private final float pivotY;
    
    final PickerItem owner;
    
    public ZoomAnimator( PickerItem owner, float curScale, float targetScale, float pivotX,float pivotY ) {
        
        this.owner = owner;
        this.targetScale = targetScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        
        // The step is 7% per frame toward the target. Equal scales take the shrinking branch and
        // finish after one frame followed by the correction.
        if( curScale < targetScale ) {
            scaleStep = 1.07f;
        }
        else {
            scaleStep = 0.93f;
        }
        
    }

    @Override
    public void run() {

        ImageView v = owner.getImageView();
        
        if ( null == v ) {
            // Stops without rescheduling when the item has no image view, leaving the matrix
            // unchanged.
            return;
        }
        owner.scaleMatrix.postScale(scaleStep, scaleStep, pivotX, pivotY);
        owner.updateMatrix();
        
        float currentScale = owner.getScale();
        
        //是否需要继续缩放操作
        boolean doAgain;
        
        if ( scaleStep > 1.0f && currentScale < targetScale ) {
            //正在放大中
            doAgain = true;
        }
        else if( scaleStep < 1.0f && targetScale < currentScale ) {
            //正在缩小中
            doAgain = true;
        }
        else {
            //已达到目标比例
            doAgain = false;
        }
        
        
        if( doAgain ) {
            AnimCompat.postFrame(v, this);
        }
        else {
            // Overshoot correction: a target of 2.0 reached at 2.1 gives a factor of 2.0/2.1,
            // about 0.952, which brings the scale back to 2.0.
            float scale = targetScale / currentScale;
            owner.scaleMatrix.postScale(scale, scale,pivotX, pivotY);
            owner.updateMatrix();
        }
        
    }
}
