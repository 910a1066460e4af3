/*
 * Caches the image, checkbox and check-area views of one grid cell, so AlbumGridAdapter looks them
 * up once per inflated cell.
 */
package com.tencent.esecuresdk.picker;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

class GridViewHolder {
	final AlbumGridAdapter adapter;
	public ImageView imageView;
	public CheckBox checkBox;
	public LinearLayout container;
	GridViewHolder(AlbumGridAdapter adapter){
		this.adapter = adapter;
	}
}
