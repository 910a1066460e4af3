/*
 * Opens the preview on the tapped grid photo, passing the whole photo list and that position as
 * the starting page. The bottom-text preview, by contrast, passes only copies of the selected
 * photos. The photos list must be an ArrayList at tap time, or the cast fails.
 */
package com.tencent.esecuresdk.picker;

import android.view.View;

import java.util.ArrayList;

class PhotoPreviewClickListener implements View.OnClickListener{

	final AlbumGridAdapter adapter;
	final int position; 
	PhotoPreviewClickListener(AlbumGridAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		RequireProxy.PhotoPreviewParam param = new RequireProxy.PhotoPreviewParam(true, adapter.photo.maxSelect, 
				(ArrayList<BitmapDescriptor>)adapter.photo.photos, false, position);
		adapter.photo.startPage(param, FragmentPhotoPreview.class, false, true);
	}
	
}
