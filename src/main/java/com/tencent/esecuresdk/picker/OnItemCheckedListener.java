/*
 * Callback fired from grid cell taps with the checkbox, its position and its new checked state.
 */
package com.tencent.esecuresdk.picker;

import android.widget.CheckBox;

public interface OnItemCheckedListener {
	public void onItemChecked(CheckBox checkBox, int position, boolean isCheked);
}
