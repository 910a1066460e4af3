/*
 * Routes taps on the photo page by comparing the clicked view with the fragment's fields, after
 * storing that view on the fragment. Done and back leave through the activity. The bottom text
 * opens a preview of copies of the selected photos. The preview text or bottom bar toggles the
 * album list.
 */
package com.tencent.esecuresdk.picker;

import android.view.View;

import com.tencent.esecuresdk.imagefetch.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

class PhotoClickListener implements View.OnClickListener{

	final FragmentPhoto photo;
	
	PhotoClickListener(FragmentPhoto photo){
		this.photo = photo;
	}
	@Override
	public void onClick(View v) {
		photo.clickedView = v;
		//完成
		if(photo.doneButton == v){
			photo.activity.back();
		}
		//预览
		else if(photo.bottomText == v){
			
			photo.hideFolderList();
			ArrayList<BitmapDescriptor> descriptors = new ArrayList<BitmapDescriptor>();
			for(BitmapDescriptor desc : (List<BitmapDescriptor>)photo.photos){
				if(desc.selected){
					descriptors.add(desc.copy());
				}
			}
			
			// If no photo is selected, the tap only hides the folder list and no preview opens.
			if(!CollectionUtils.isEmpty(descriptors)){
				RequireProxy.PhotoPreviewParam param = new RequireProxy.PhotoPreviewParam(true, photo.maxSelect, descriptors, false, 0);
				photo.startPage(param, FragmentPhotoPreview.class, false, true);
			}
		}
		//返回
		else if(photo.backButton == v){
			photo.activity.back();
		}
		//预览文字或者屏幕其他区域
		else if(photo.previewText == v || photo.bottomBar == v){
			// A non-null tag on the folder list is read here as the list being open, so the same
			// tap alternately hides and shows it.
			if(photo.folderList.getTag() != null){
				photo.hideFolderList();
			}else{
				photo.showFolderList();
			}
		}
		
		
	}
}
