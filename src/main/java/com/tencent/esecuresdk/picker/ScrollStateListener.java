/*
 * Pauses the fragment's image loader while the photo grid flings, unless SdkVersions reports that
 * loading during a fling is supported.
 */
package com.tencent.esecuresdk.picker;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.tencent.esecuresdk.util.SdkVersions;

class ScrollStateListener implements OnScrollListener {
	final FragmentPhoto fragment;
	ScrollStateListener( FragmentPhoto fragment ) {
		this.fragment = fragment;
	}
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // nothing
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState==OnScrollListener.SCROLL_STATE_FLING) {
            if(!SdkVersions.loadsWhileFlinging()) {
                fragment.imageLoader.setPaused(true);
            }
        } else {
            // Idle and touch-scroll states both resume loading, so a pause lasts only as long as
            // the fling.
            fragment.imageLoader.setPaused(false);
        }
    }
}
