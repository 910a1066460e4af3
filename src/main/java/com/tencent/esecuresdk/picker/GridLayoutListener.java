/*
 * Global-layout callback that sizes the photo grid once the grid view has a width. It computes how
 * many thumbnail-plus-spacing cells fit, hands the count and the column width to the adapter, and
 * then unregisters itself.
 */
package com.tencent.esecuresdk.picker;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.tencent.esecuresdk.util.SdkVersions;

@SuppressWarnings("deprecation")
class GridLayoutListener implements OnGlobalLayoutListener { 
	final FragmentPhoto fragment;
	GridLayoutListener( FragmentPhoto fragment ) {
		this.fragment = fragment;
	}
    @SuppressLint("NewApi")
	@Override
    public void onGlobalLayout() {
        // A non-zero column count means the grid is already sized, so later layout passes are
        // ignored.
        if( fragment.photoAdapter.getNumColumns() != 0 ) {
            return;
        }
        
        // Example: a width of 1000 with thumbnail 300 and spacing 10 gives 3 columns. The column
        // width is then 1000/3 - 10 = 323.
        final int numColumns = (int) Math.floor(fragment.gridView.getWidth() / ( fragment.thumbnailSize + fragment.spacing));
        // While the width is still too small for one column, the listener stays registered and
        // tries again on the next layout.
        if (numColumns > 0) {
            final int columnWidth = (fragment.gridView.getWidth() / numColumns) - fragment.spacing;
            fragment.photoAdapter.setNumColumns(numColumns);
            fragment.photoAdapter.setSelection(columnWidth);
            
            if( SdkVersions.hasJellyBean() ) {
            	fragment.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            else {
            	fragment.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
       
    }
}
