package com.tencent.esecuresdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView that reports a tap landing on no item.
 */
public class EmptyAreaClickSupportGridView extends GridView {
    private OnEmptyAreaClickListener emptyAreaClickListener;

    public EmptyAreaClickSupportGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyAreaClickSupportGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnEmptyAreaClickListener(OnEmptyAreaClickListener listener) {
        emptyAreaClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (emptyAreaClickListener != null && event.getActionMasked() == MotionEvent.ACTION_UP
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION
                && emptyAreaClickListener.onEmptyAreaClick(event.getActionMasked())) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
