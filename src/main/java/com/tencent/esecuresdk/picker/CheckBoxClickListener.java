/*
 * Handles taps on a grid cell's checkbox or on its surrounding area. It keeps the fragment's
 * selectedCount in step and reports the new state, with the cell position, to the adapter's
 * item-checked listener.
 */
package com.tencent.esecuresdk.picker;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tencent.esecuresdk.ViewIds;

class CheckBoxClickListener implements View.OnClickListener{

	final AlbumGridAdapter adapter;
	
	CheckBoxClickListener(AlbumGridAdapter adapter){
		this.adapter = adapter;
		
	}
	@Override
	public void onClick(View v) {
		
		//点击任意一张图片时，隐藏相册列表
		adapter.photo.hideFolderList();
		
		CheckBox checkBox = null;
		if(v instanceof CheckBox){
			checkBox = (CheckBox)v;
		}
		// A checkbox toggles itself before its click listener runs, but a tap on the area does not
		// reach it, so the area case toggles the box here by hand.
		if(v instanceof LinearLayout){
			checkBox = (CheckBox)v.findViewById(ViewIds.photo_grid_check);
			checkBox.setChecked(!checkBox.isChecked());
		}
		
		if(checkBox != null){
			// The count follows the state after the toggle, adding one when it is now checked and
			// subtracting one when unchecked.
			adapter.photo.selectedCount = (checkBox.isChecked() ? (adapter.photo.selectedCount + 1) : (adapter.photo.selectedCount-1));
			int position = (Integer)checkBox.getTag();
			// The count above is always updated, but the listener is called only when it is set
			// and the tagged position lies inside the current photos list.
			if(adapter.photo.photos != null && adapter.onItemCheckListener != null && position < adapter.photo.photos.size())
				adapter.onItemCheckListener.onItemChecked(checkBox, (Integer)checkBox.getTag(), 
						checkBox.isChecked());

		}

	}
	
}
