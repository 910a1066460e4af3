/*
 * Forwards a gesture detector's long-press to the item's long-click listener, passing the item's
 * referenced view; it does nothing when no listener is set.
 */
package com.tencent.esecuresdk.picker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class LongPressListener extends GestureDetector.SimpleOnGestureListener {
	final PickerItem item;
	
	LongPressListener( PickerItem item) {
		super();
		
		this.item = item;
	}
	
    @Override
    public void onLongPress(MotionEvent e) {
    	if ( item.longPressListener != null ) {
    		item.longPressListener.onLongClick( (View) item.viewRef.get() );
    	}
    }
}
