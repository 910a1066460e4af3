/*
 * Lists the fragment's folders as album rows. Each row shows the PickerConfig's title, its item
 * count and a checkbox driven by multiSelect, and loads a cover from the first item's path. The
 * row and its checkbox share one AlbumItemClickListener for that position, which changes the
 * selection and calls back into the fragment.
 */
package com.tencent.esecuresdk.picker;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.Layouts;
import com.tencent.esecuresdk.ViewIds;

import java.util.List;

public class AlbumListAdapter extends BaseAdapter{

	final FragmentPhoto photo;
	private String lastPath = "";
	
	public AlbumListAdapter(FragmentPhoto photo){
		this.photo = photo;
	}
	
	@Override
	public int getCount() {
		return photo.folders == null ? 0 : photo.folders.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position rather than the album, so callers must read photo.folders
		// themselves.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	
	/**
	 * Reassigned on every getView call, so it only refers to the row being bound at that moment.
	 */
	AlbumViewHolder holder = null;
	@Override
	public View getView(final int i, View view, ViewGroup viewgroup) {

		PickerConfig folder = (PickerConfig)photo.folders.get(i);
		List<Object> mediaItems = folder.items;
		if (view == null) {
			view = LayoutInflater.from(this.photo.getActivity()).inflate(Layouts.album_list_item, null);
			holder = new AlbumViewHolder(this);
			holder.imageView = (ImageView) view.findViewById(ViewIds.album_cover);
			holder.titleView = (TextView) view.findViewById(ViewIds.album_title);
			holder.countView = (TextView) view.findViewById(ViewIds.album_count);
			holder.checkBox = (CheckBox)view.findViewById(ViewIds.album_check);
			holder.imageView.setAdjustViewBounds(true);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setTag(holder);
			
		} else {
			holder = (AlbumViewHolder) view.getTag();
		}
		
		holder.titleView.setText(folder.title);
		holder.countView.setText(""+mediaItems.size());
		holder.checkBox.setChecked(folder.multiSelect);
		
		// The cover always comes from the first item only. For example, an album whose first item
		// has path p loads p, while an empty album gets an empty path and has its cover cleared
		// instead of loaded.
		if (mediaItems.size() > 0) {
			lastPath = ((BitmapDescriptor)mediaItems.get(0)).path;
		} else {
			lastPath = "";
		}
		if(TextUtils.isEmpty(lastPath)){
			holder.imageView.setImageBitmap(null);
		}
		else{
		    holder.imageView.setTag(lastPath);
			photo.imageLoader.loadImage(lastPath, holder.imageView);
		}
			
		// A fresh listener is made on every bind, which ties taps to the row's current position
		// even as recycled rows move between positions.
		AlbumItemClickListener click = new AlbumItemClickListener(photo, i);
	    holder.checkBox.setOnClickListener(click);
	    view.setOnClickListener(click);

		return view;
	}
}
