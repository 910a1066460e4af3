/*
 * Enforces the preview's selection cap and records the current page's selected state on its
 * descriptor.
 */
package com.tencent.esecuresdk.picker;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class PreviewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

	final FragmentPhotoPreview preview;
	
	PreviewCheckedChangeListener(FragmentPhotoPreview preview){
		this.preview = preview;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		CheckBox checkBox = (CheckBox)buttonView;
		
		// For example, with maxSelect 9 and 9 already selected, a tenth check is undone and a
		// toast names the limit. Unchecking the box fires this listener again with false, which
		// only clears the current item's flag.
		if(isChecked && preview.countSelected() >= preview.maxSelect){
			if(checkBox != null){
				checkBox.setChecked(false);
			}
			preview.showToast("只能选择"+preview.maxSelect+"张图片");
		}else{
			if(isChecked){
				((BitmapDescriptor)preview.items.get(preview.currentIndex)).setSelected(true);
			}else{
				((BitmapDescriptor)preview.items.get(preview.currentIndex)).setSelected(false);
			}
		}
	}

}
