/*
 * Lays out its children in rows from left to right, and starts a new row when the next child would
 * cross the right padding. onMeasure walks the children once to find the total height. onLayout
 * repeats the same wrapping rule on the measured sizes, so the positions agree with that height.
 * The gaps between children and between rows are read once in the constructor.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smd.StyleableIds;

public class FlowLayout extends ViewGroup {
    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        // Index 0 of the attribute array gives the horizontal gap and index 1 the vertical gap, in
        // pixels, with defaults of 25 and 15. Recycling in finally returns the array even if a
        // read throws.
        TypedArray a = paramContext.obtainStyledAttributes(paramAttributeSet, StyleableIds.pairAttrs);
        try {
            horizontalSpacing = a.getDimensionPixelSize(0, 25);
            verticalSpacing = a.getDimensionPixelSize(1, 15);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        // The width is always the size in the width spec, whatever its mode; only the height is
        // resolved against its spec.
        int widthSize = MeasureSpec.getSize(paramInt1);
        int paddingLeft = getPaddingLeft();
        // paddingTop is reused as the top of the current row. At each wrap it grows by the row
        // height plus verticalSpacing.
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int childCount = getChildCount();
        int rowHeight = 0;
        int x = paddingLeft;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no space, so measuring and layout both skip them.
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(childView, paramInt1, paramInt2);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            int maxHeight = Math.max(childHeight, rowHeight);
            // Example with width 300, no padding, horizontalSpacing 25 and three 120-pixel
            // children: the first ends at x 145. The second fits (145+120=265) and ends at 290.
            // The third would reach 410, so it wraps.
            if (x + childWidth + paddingRight > widthSize) {
                // child does not fit: start a new row
                paddingTop = maxHeight + verticalSpacing + paddingTop;
                x = paddingLeft;
                rowHeight = childHeight;
            } else {
                rowHeight = maxHeight;
            }
            x = horizontalSpacing + childWidth + x;
        }
        setMeasuredDimension(widthSize,
                resolveSize(paddingTop + rowHeight + paddingBottom + verticalSpacing, paramInt2));
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        int width = paramInt3 - paramInt1;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int childCount = getChildCount();
        int x = paddingLeft;
        int rowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            rowHeight = Math.max(childHeight, rowHeight);
            if (x + childWidth + paddingRight > width) {
                // child does not fit: start a new row
                paddingTop = rowHeight + verticalSpacing + paddingTop;
                x = paddingLeft;
                rowHeight = childHeight;
            }
            childView.layout(x, paddingTop, x + childWidth, childHeight + paddingTop);
            x += horizontalSpacing + childWidth;
        }
    }
}
