/*
 * Handles the preview page's controls. Back and confirm both return through the activity, and
 * delete drops the current item from items.
 */
package com.tencent.esecuresdk.picker;

import android.view.View;

class PreviewClickListener implements View.OnClickListener{

	final FragmentPhotoPreview preview;
	
	PreviewClickListener(FragmentPhotoPreview preview){
		this.preview = preview;
	}
	
	@Override
	public void onClick(View v) {
		preview.clickedView = v;
		//返回
		if(preview.backButton == v){
			preview.activity.back();
		}
		//删除
		else if(preview.finishText == v){
			// Views are cleared before the item is removed and the adapter notified, so the pager
			// rebuilds from the shortened list; the adapter marks every page as changed.
			preview.pager.removeAllViews();
			preview.items.remove(preview.currentIndex);
			preview.pagerAdapter.notifyDataSetChanged();
		}
		//完成
		else if(preview.confirmButton == v){
			preview.activity.back();
		}

	}
	
}
