/*
 * Supplies preview pages, each a freshly inflated zoomable image loaded through the preview's
 * imageLoader. Because every page reports POSITION_NONE, each notifyDataSetChanged makes the pager
 * drop and re-create all pages, so a deleted item disappears at once. The page object handed to
 * the pager is the inflated view itself.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.esecuresdk.Layouts;
import com.tencent.esecuresdk.ViewIds;
import com.tencent.esecuresdk.imagefetch.CollectionUtils;
import com.tencent.esecuresdk.widget.ZoomableImageView;

/**
 * Pages come from httpParam.photoUrls in http mode and from items otherwise.
 */
class PreviewPagerAdapter extends PagerAdapter{

	final FragmentPhotoPreview preview;
	private LayoutInflater inflater = null;
	private Context context;
	
	public PreviewPagerAdapter(FragmentPhotoPreview fragment, Context context) {
		this.preview = fragment;
		inflater =LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		if(preview.isHttpMode){
			return CollectionUtils.isEmpty(preview.httpParam.photoUrls) ? 0 : preview.httpParam.photoUrls.size();
		}else {
			return CollectionUtils.isEmpty(preview.items) ? 0 : preview.items.size();
		}
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	
	@Override
	public void destroyItem(View collection, int position, Object view) {
		// With no pages left, the method returns before clearing the image or removing the view.
		final int resId = getCount();
	    if(resId == 0){
	    	return;
		}
        FrameLayout delView = (FrameLayout) view;
        ZoomableImageView imageView = (ZoomableImageView)delView.findViewById(ViewIds.preview_image);
        imageView.destroyDrawingCache();
        // The drawable is cleared so the page no longer holds its image once it is removed.
        imageView.setImageDrawable(null);
        Log.i("smdDestroyItem", "destory img:"+position);
        ((ViewPager) collection).removeView(delView);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		view = inflater.inflate(Layouts.photo_preview_item, null);
		View headerProgress = view.findViewById(ViewIds.preview_progress);
		// The progress view is hidden on every page, so no loading indicator appears while the
		// image loads.
		headerProgress.setVisibility(View.GONE);
		ZoomableImageView imageView = (ZoomableImageView) view.findViewById(ViewIds.preview_image);
		try {
			// If the lookup or load throws, for example for a position past the end of the list,
			// the view is returned without being added to the container.
			Object url = preview.isHttpMode ? preview.httpParam.photoUrls.get(position) : preview.items.get(position);
			preview.imageLoader.loadImage(url, imageView);
			container.addView(view);

		} catch (Exception ex) {
		}
		return view;
	}


	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity is enough because instantiateItem returns the page view as its key object.
		return arg0 == arg1;
	}
}
