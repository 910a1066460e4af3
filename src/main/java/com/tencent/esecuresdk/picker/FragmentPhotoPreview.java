/*
 * Shows a full-screen, swipeable preview of either local images or remote URLs, with a page
 * counter and, for local images, a per-page selection check box. setArgument chooses the mode and
 * must run before onCreateView: a PhotoPreviewParam puts copies of the given descriptors into
 * items, while an HttpPhotoPreviewParam only records URLs and their count. On leaving,
 * getBackResult either returns the edited copies to the previous fragment, sets an activity result
 * with the selected images, or just steps back.
 */
package com.tencent.esecuresdk.picker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.esecuresdk.R;
import com.tencent.esecuresdk.framework.BackStepInfo;
import com.tencent.esecuresdk.framework.BaseFragment;
import com.tencent.esecuresdk.imagefetch.CollectionUtils;
import com.tencent.esecuresdk.imagefetch.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentPhotoPreview extends BaseFragment {
    ImageView backButton;
    PhotoPreviewPager pager;
    TextView finishText;
    Button confirmButton;
    PreviewPagerAdapter pagerAdapter;
    UrlImageWorker imageLoader;
    List items;
    RequireProxy.HttpPhotoPreviewParam httpParam;
    /**
     * Index of the page last shown through showPage, zero-based.
     */
    int currentIndex = 0;
    int maxSelect = 9;
    View clickedView;
    private RequireProxy.PhotoPreviewParam param;
    private TextView counterText;
    private int totalCount;
    private CheckBox selectCheckBox;
    private boolean showDoneButton;
    private RelativeLayout bottomBar;
    private ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);
    private CompoundButton.OnCheckedChangeListener checkListener = new PreviewCheckedChangeListener(this);
    private PreviewClickListener clickListener;

    boolean isHttpMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(rootView);
            }
        } else if (rootView == null) {
            imageLoader = new UrlImageWorker(activity, DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity));
            rootView = inflater.inflate(R.layout.esecure_photo_preview, null, false);
            backButton = (ImageView) rootView.findViewById(R.id.preview_back_button);
            confirmButton = (Button) rootView.findViewById(R.id.preview_btn_done);
            finishText = (TextView) rootView.findViewById(R.id.finish_tv);
            bottomBar = (RelativeLayout) rootView.findViewById(R.id.layout_bottom_bar_preview);

            clickListener = new PreviewClickListener(this);
            backButton.setOnClickListener(clickListener);
            confirmButton.setOnClickListener(clickListener);
            finishText.setOnClickListener(clickListener);

            if (showDoneButton) {
                finishText.setVisibility(View.GONE);
            } else {
                finishText.setVisibility(View.VISIBLE);
            }

            selectCheckBox = (CheckBox) rootView.findViewById(R.id.preview_selected);
            counterText = (TextView) rootView.findViewById(R.id.counter_text);

            pager = (PhotoPreviewPager) rootView.findViewById(R.id.photo_preview);
            pagerAdapter = new PreviewPagerAdapter(this, activity);
            pager.setAdapter(pagerAdapter);
            // The start page comes from httpParam.position in remote mode and from param.position
            // in local mode.
            if (httpParam != null) {
                showPage(httpParam.position);
            } else {
                showPage(param.position);
            }

            // Without the bar option the finish text and the bottom bar are hidden.
            if (!showDoneButton) {
                finishText.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            }

            // The page listener is attached after the first showPage, so the initial jump to the
            // start page is not reported to it.
            pager.setOnPageChangeListener(pageListener);
        }

        return rootView;
    }

    /**
     * Counts selected copies in items; it iterates items, which only local mode fills.
     */
    final int countSelected() {
        int count = 0;
        for (BitmapDescriptor bitmapDescriptor : (List<BitmapDescriptor>) items) {
            if (bitmapDescriptor.selected) {
                count++;
            }
        }
        return count;
    }

    void showPage(int index) {
        pager.setCurrentItem(index);
        this.currentIndex = index;
        // The counter is one-based: index 0 of 5 images reads "1/5".
        counterText.setText(String.valueOf(index + 1) + "/" + String.valueOf(totalCount));
        if (!isHttpMode) {
            // In local mode the check box mirrors the shown copy's flag; the listener is set after
            // setChecked, but once attached on an earlier call it stays, so later setChecked calls
            // that change the state reach it too.
            BitmapDescriptor bitmapDescriptor = (BitmapDescriptor) items.get(index);
            selectCheckBox.setChecked(bitmapDescriptor.selected);
            selectCheckBox.setOnCheckedChangeListener(checkListener);
        }
    }


    @Override
    public void setArgument(Object arg) {
        if (arg instanceof RequireProxy.PhotoPreviewParam) {
            param = (RequireProxy.PhotoPreviewParam) arg;
            maxSelect = param.maxSelect;
            showDoneButton = param.showBar;
            // Each descriptor is copied, so toggles in the preview change only these copies; copy
            // keeps tag, which FragmentPhoto uses to map returned items back to its grid.
            for (BitmapDescriptor bitmap : (ArrayList<BitmapDescriptor>) param.photoList) {
                // items is created on the first photo, so an empty photo list leaves it null, and
                // a second local argument appends to the existing list.
                if (CollectionUtils.isEmpty(items)) {
                    items = new ArrayList();
                }
                items.add(bitmap.copy());
            }
            totalCount = CollectionUtils.isEmpty(param.photoList) ? 0 : param.photoList.size();
            isHttpMode = false;
        }
        if (arg instanceof RequireProxy.HttpPhotoPreviewParam) {
            httpParam = (RequireProxy.HttpPhotoPreviewParam) arg;
            isHttpMode = true;
            totalCount = CollectionUtils.isEmpty(httpParam.photoUrls) ? 0 : httpParam.photoUrls.size();

        }
    }

    @Override
    public BackStepInfo getBackResult() {
        // The image cache is cleared on every exit, in both modes.
        if (imageLoader != null) {
            imageLoader.clearCache();
        }
        // Remote previews never return data or set an activity result.
        if (isHttpMode) {
            return super.getBackResult();
        } else {
            // 预览或者预览并保留原图且为点击返回键
            if (param.showOriginal || clickedView != confirmButton) {
                // Only with showOriginal, a confirm click and the bar shown does it set code 1000
                // with fresh descriptors of the selected copies under "XData"; the default back
                // step follows in all these cases.
                if (param.showOriginal && clickedView == confirmButton && showDoneButton) {
                    Intent intent = new Intent();
                    ArrayList<BitmapDescriptor> results = new ArrayList<>();
                    for (BitmapDescriptor result : (List<BitmapDescriptor>) items) {
                        if (result.selected) {
                            BitmapDescriptor descriptor = new BitmapDescriptor();
                            descriptor.path = result.path;
                            descriptor.label = result.label;
                            descriptor.selected = result.selected;
                            results.add(descriptor);
                        }
                    }
                    intent.putParcelableArrayListExtra("XData", results);
                    activity.setResult(1000, intent);
                }
                return super.getBackResult();
            } else {
                // A confirm click without showOriginal hands the edited copies back as the step
                // result, which FragmentPhoto.setArgument reads as a list.
                return new BackStepInfo(items);
            }
        }


    }
}
