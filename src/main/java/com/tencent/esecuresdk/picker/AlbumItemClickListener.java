/*
 * Handles a tap on an album row. It checks the tapped album and unchecks every album whose title
 * differs; albums with the same title keep their flag. It then refreshes and hides the album list
 * and loads that album's photos into the grid.
 */
package com.tencent.esecuresdk.picker;

import android.view.View;

import java.util.List;

class AlbumItemClickListener implements View.OnClickListener{

	private int position;
	final FragmentPhoto photo;
	
	public AlbumItemClickListener(FragmentPhoto fragment, int position){
		this.photo = fragment;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		PickerConfig clickedPickerConfig = (PickerConfig)photo.folders.get(position);
		clickedPickerConfig.multiSelect = true;
		for(PickerConfig pickerConfig : (List<PickerConfig>)photo.folders){
			if(!pickerConfig.title.equals(clickedPickerConfig.title))
				pickerConfig.multiSelect = false;
		}	
		
		photo.folderAdapter.notifyDataSetChanged();
		photo.hideFolderList();

		photo.setPhotoData((PickerConfig)photo.folders.get(position));
	}
	
}
