package com.tencent.esecuresdk.picker;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

 /**
  * Holds the child views of one album row, so getView finds them once per inflated row; the
  * adapter reference is stored but not read here.
  */
 class AlbumViewHolder{
    final AlbumListAdapter adapter;
	public ImageView 	imageView;
	public TextView 	titleView;
	public TextView 	countView;
	public CheckBox		checkBox;
	AlbumViewHolder(AlbumListAdapter adapter){
		this.adapter = adapter;
	}
}
