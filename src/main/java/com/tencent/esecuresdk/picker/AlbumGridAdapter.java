/*
 * Feeds the photo grid from the fragment's photos list. For each position it inflates or recycles
 * a cell, sizes the image to a columnWidth square, loads the thumbnail through the fragment's
 * imageLoader and sets the checkbox from the descriptor's selected flag. The image gets a
 * PhotoPreviewClickListener. The checkbox and its surrounding area share one
 * CheckBoxClickListener, which reads the position back from the view tags set here. The adapter
 * holds no photo data of its own, so the fragment changes photos and then calls
 * notifyDataSetChanged.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.esecuresdk.Drawables;
import com.tencent.esecuresdk.Layouts;
import com.tencent.esecuresdk.ViewIds;
import com.tencent.esecuresdk.imagefetch.CollectionUtils;
import com.tencent.esecuresdk.widget.RecyclingImageView;

public class AlbumGridAdapter extends BaseAdapter{
	
	final String TAG = "AlbumGridViewAdapter";
	final FragmentPhoto photo;
	private Context context;
	
	private int selection = 0;
	private int numColumns = 0;
	private AbsListView.LayoutParams layoutParams;
	OnItemCheckedListener onItemCheckListener;
	
	public AlbumGridAdapter(FragmentPhoto fragment, Context context){
		this.photo = fragment;
		this.context = context;
		
		layoutParams=new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
	}
	
	/**
	 * Only a real change is passed on to the image loader and redraws the grid; passing the
	 * current value does nothing.
	 */
	public void setSelection(int newSelection){
		if(newSelection != selection){
			selection = newSelection;
			photo.imageLoader.onSelectionChanged(newSelection);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return CollectionUtils.isEmpty(photo.photos) ? 0 : photo.photos.size();
	}

	@Override
	public Object getItem(int position) {
		return CollectionUtils.isEmpty(photo.photos) ? null : photo.photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public  void setNumColumns(int numColumns){
		this.numColumns = numColumns;
	}
	
	public int getNumColumns(){
		return numColumns;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder grid = null;
		// New cells look up their child views once and keep them in a GridViewHolder tag, and
		// recycled cells reuse that holder. The image size is therefore set only at inflation, so
		// a later columnWidth change reaches only newly inflated cells.
		if (convertView == null) {
			grid = new GridViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(Layouts.photo_grid_item, null);
			grid.imageView = (RecyclingImageView) convertView.findViewById(ViewIds.photo_grid_image);
			grid.checkBox = (CheckBox) convertView.findViewById(ViewIds.photo_grid_check);
			grid.container = (LinearLayout)convertView.findViewById(ViewIds.photo_grid_check_area);
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photo.columnWidth, photo.columnWidth);
			grid.imageView.setLayoutParams(params);
			convertView.setTag(grid);
						
		} else {
			grid = (GridViewHolder) convertView.getTag();
		}

		if(!CollectionUtils.isEmpty(photo.photos)){
			BitmapDescriptor descriptor = (BitmapDescriptor)photo.photos.get(position);
			// The image view carries the path it now shows as its tag, replacing whatever path the
			// recycled cell showed before.
			grid.imageView.setTag(descriptor.path);
			photo.imageLoader.loadImage(descriptor.path, grid.imageView);
			
			//set check status
			grid.checkBox.setChecked(((BitmapDescriptor)photo.photos.get(position)).selected);
			grid.imageView.setOnClickListener(new PhotoPreviewClickListener(this, position));
		}
		else
		{
			// Reached when a cell is requested while the photo list is empty, so the cell shows
			// the placeholder and gets no preview listener.
			grid.imageView.setImageResource(Drawables.photo_placeholder);
		}
		
		// Both views are tagged on every bind, not just at inflation, because a recycled cell may
		// now stand for a different position. CheckBoxClickListener depends on these tags being
		// current.
		grid.checkBox.setTag(position);
		grid.container.setTag(position);
		CheckBoxClickListener click = new CheckBoxClickListener(this);
		grid.checkBox.setOnClickListener(click);
		grid.container.setOnClickListener(click);
		return convertView;
	}
	
	public void setOnItemCheckListener(OnItemCheckedListener listener){
		this.onItemCheckListener = listener;
	}
}
