package com.tencent.esecuresdk.picker;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FragmentPhotoPreview preview;

    PageChangeListener(FragmentPhotoPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onPageSelected(int position) {
        preview.showPage(position);
    }
}
