/*
 * Handles a grid checkbox toggle. Normally it marks the matching photo as selected or unselected
 * and refreshes the done text. When the fragment's selected count already exceeds the maximum, it
 * instead unchecks the box, decrements the count, refreshes the text and shows a toast stating the
 * limit.
 */
package com.tencent.esecuresdk.picker;

import android.widget.CheckBox;

class PhotoCheckListener implements OnItemCheckedListener {
	final FragmentPhoto fragment;
	PhotoCheckListener( FragmentPhoto fragment ) {
		this.fragment = fragment;
	}
    @Override
    public void onItemChecked(CheckBox view, int position, boolean isChecked) {
    	// The test is strictly greater than: with maxSelect 9, a count of 9 passes, and a count of
    	// 10 is rolled back to 9 here.
    	if (fragment.selectedCount > fragment.maxSelect) { 
            view.setChecked(false);
            fragment.selectedCount -= 1;
            fragment.updateDoneText();
            CharSequence selectMsg_1 = "只能选择";
            CharSequence selectMsg_2 = "张图片";
            CharSequence toastMsg = selectMsg_1 + "" + fragment.maxSelect + "" + selectMsg_2;
            fragment.activity.showToastMessage(""+toastMsg);
        } else {
            ((BitmapDescriptor) fragment.photos.get(position)).setSelected(isChecked);
            fragment.updateDoneText();
        }
    }
}
