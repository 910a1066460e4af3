/*
 * Shows the device's images in a grid fragment, lets the user pick up to maxSelect of them, and
 * hands the picks back to the hosting activity. setupViews reads the launch parameters, loads
 * images and folders from PhotoSource once, tags each image with its grid index and marks the
 * preselected ones, then wires the views to shared listener objects. Selection state lives in each
 * BitmapDescriptor's selected flag and in selectedCount, which updateDoneText renders on the done
 * button. getBackResult turns the final state into an activity result, and setArgument absorbs
 * selection changes returned from the preview screen by index.
 */
package com.tencent.esecuresdk.picker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.esecuresdk.R;
import com.tencent.esecuresdk.cache.ImageCacheParams;
import com.tencent.esecuresdk.framework.BackStepInfo;
import com.tencent.esecuresdk.framework.BaseFragment;
import com.tencent.esecuresdk.imagefetch.AlbumImageFetcher;
import com.tencent.esecuresdk.imagefetch.CollectionUtils;
import com.tencent.esecuresdk.imagefetch.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentPhoto extends BaseFragment {
    GridView gridView;
    /**
     * Counted up in setupViews and recounted in setArgument; updateDoneText shows it.
     */
    int selectedCount;
    /**
     * Defaults to 9 and is replaced by the maxSelect of the launch parameter when one is present.
     */
    int maxSelect = 9;
    public List photos;
    public List folders;
    TextView bottomText;
    TextView doneButton;
    TextView previewText;
    RelativeLayout bottomBar;
    ImageView backButton;
    ListView folderList;
    View clickedView;
    int columnWidth;
    int thumbnailSize;
    int spacing;
    AlbumImageFetcher imageLoader;
    AlbumGridAdapter photoAdapter;
    AlbumListAdapter folderAdapter;
    private ArrayList selectedItems;
    private TextView emptyView;
    private String title;
    private TextView titleView;
    private PhotoSource photoSource;
    private PhotoClickListener clickListener;

    @Override
    public void onResume() {
        super.onResume();
        updateDoneText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BackStepInfo getBackResult() {
        BackStepInfo backStepInfo;

        // While the folder list is open, back only closes it and returns a BackStepInfo with a
        // null result, so the fragment stays.
        if (folderList.getVisibility() == View.VISIBLE) {
            hideFolderList();
            backStepInfo = new BackStepInfo(null, 0);
        } else {
            // clickedView decides the result: the done button yields code 1000 with the selected
            // images under "XData", the back button yields code 1001, and any other value leaves
            // the result untouched.
            imageLoader.releaseCache();
            if (clickedView == doneButton) {
                ArrayList<BitmapDescriptor> photoSelections = new ArrayList<BitmapDescriptor>();
                for (BitmapDescriptor bitmapDescriptor : (List<BitmapDescriptor>) photos) {
                    if (bitmapDescriptor.selected) {
                        // Fresh descriptors carry only path, label and the selected flag, so size,
                        // tag and other data are not returned.
                        BitmapDescriptor bitmapDescriptor2 = new BitmapDescriptor();
                        bitmapDescriptor2.path = bitmapDescriptor.path;
                        bitmapDescriptor2.label = bitmapDescriptor.label;
                        bitmapDescriptor2.selected = true;
                        photoSelections.add(bitmapDescriptor2);
                    }
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("XData", photoSelections);
                activity.setResult(1000, intent);
            }

            if (clickedView == backButton) {
                Intent intent = new Intent();
                activity.setResult(1001, intent);
            }

            if (photoSource != null) {
                photoSource.clear();
            }
            backStepInfo = super.getBackResult();
        }

        return backStepInfo;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A retained view is reused; it is detached from its old parent first, because a view can
        // have only one parent when it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(rootView);
            }
        } else if (rootView == null) {

            rootView = inflater.inflate(R.layout.esecure_album, null, false);
            // setupViews must run before updateDoneText, which needs doneButton, and before
            // setupAdapterListener, which needs photoAdapter.
            setupViews();
            setupAdapterListener();
            updateDoneText();
            // These sizes are set after setupViews, so on the first run AlbumImageFetcher is
            // constructed with a thumbnailSize of 0 and the setImageSize call in setupViews
            // supplies the real size.
            thumbnailSize = DisplayUtils.dpToPx(getActivity(), 100.0F);
            spacing = DisplayUtils.dpToPx(getActivity(), 1.0F);
            // With a 1080-pixel-wide screen each column is 360 pixels.
            columnWidth = activity.getScreenWidthPixels() / 3; // always 3 columns

            gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this));
        }

        return rootView;
    }

    @Override
    public void setArgument(Object arg) {
        super.setArgument(arg);
        if (arg instanceof BackStepInfo) {
            BackStepInfo backStepInfo = (BackStepInfo) arg;
            // A list result comes back from the preview: each descriptor's tag holds the index
            // setupViews gave that image, so its selected flag is copied to that grid entry.
            if ((backStepInfo.result instanceof ArrayList)) {
                ArrayList<BitmapDescriptor> list = (ArrayList<BitmapDescriptor>) backStepInfo.result;
                // selectedCount is rebuilt from the returned list alone; for example tags "0" and
                // "3" with selected true and false mark photos 0 and 3 accordingly and give a
                // count of 1.
                selectedCount = 0;
                for (BitmapDescriptor descriptor : list) {
                    // Integer.valueOf throws NumberFormatException if a tag is null or not
                    // numeric, so every returned descriptor needs a tag set from a grid index.
                    int index = Integer.valueOf(descriptor.tag);
                    ((BitmapDescriptor) photos.get(index)).setSelected(descriptor.selected);
                    if (descriptor.selected) {
                        selectedCount++;
                    }
                }

                updateDoneText();

                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadSelectedFromIntent() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<BitmapDescriptor>();
        }

        // The list is cleared on each call so picks from an earlier setup are dropped; a non-empty
        // list in the launch parameter then replaces it outright.
        selectedItems.clear();

        Intent intent = activity.getIntent();
        Parcelable param = intent.getParcelableExtra("XData");
        if (param != null) {
            // The "XData" extra is cast to PhotoPickerParam, so any other Parcelable under that
            // key throws ClassCastException.
            RequireProxy.PhotoPickerParam pickerParam = (RequireProxy.PhotoPickerParam) param;
            maxSelect = pickerParam.maxSelect;
            if (!CollectionUtils.isEmpty(pickerParam.selectedItems)) {
                selectedItems = pickerParam.selectedItems;
            }
        }
    }

    private void setupViews() {
        loadSelectedFromIntent();

        ImageCacheParams cacheParams = new ImageCacheParams(getActivity(), "thumbs");
        // The thumbnail cache gets a quarter as its memory cache share, a disk cache, and a
        // compression quality of 70.
        cacheParams.setMemoryCachePercent(0.25f);
        cacheParams.diskCacheEnabled = true;
        cacheParams.compressQuality = 70;
        imageLoader = new AlbumImageFetcher(getActivity(), thumbnailSize);
        imageLoader.setLoadingImage(R.drawable.esecure_appwall_defaultpic);
        imageLoader.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);

        if (activity != null) {
            float thumbSize = DisplayUtils.dpToPxFloat(getActivity(), 100.0F);
            imageLoader.setImageSize((int) thumbSize);
        }

        photoSource = PhotoSource.getInstance(activity);

        // Images and folders are loaded only when photos is empty, so data set earlier through
        // setPhotoData or a previous setup is kept.
        if (CollectionUtils.isEmpty(photos)) {
            folders = photoSource.getBuckets(true);
            photos = photoSource.getImages();

            if (!CollectionUtils.isEmpty(photos)) {
                for (int i = 0; i < photos.size(); i++) {
                    BitmapDescriptor beanI = (BitmapDescriptor) photos.get(i);
                    // Each image's tag becomes its index as a string, the key setArgument uses to
                    // map preview results back.
                    beanI.tag = "" + i;
                    if (!CollectionUtils.isEmpty(selectedItems)) {
                        for (BitmapDescriptor photoSelection : (ArrayList<BitmapDescriptor>) selectedItems) {
                            // A preselected entry matches by path; it receives the same index tag,
                            // the grid entry is marked selected, and the count rises by one per
                            // match.
                            if (beanI.path.equals(photoSelection.path)) {
                                photoSelection.tag = "" + i;
                                beanI.setSelected(true);
                                selectedCount++;
                            }
                        }
                    }
                }
            }
        }


        previewText = (TextView) rootView.findViewById(R.id.tv_preview);
        bottomBar = (RelativeLayout) rootView.findViewById(R.id.layout_bottom_bar);
        bottomText = (TextView) rootView.findViewById(R.id.selectalbum_text);
        gridView = (GridView) rootView.findViewById(R.id.photo_grid);

        photoAdapter = new AlbumGridAdapter(this, getActivity());
        gridView.setAdapter(photoAdapter);

        emptyView = (TextView) rootView.findViewById(R.id.list_empty);
        gridView.setEmptyView(emptyView);

        clickListener = new PhotoClickListener(this);

        backButton = (ImageView) rootView.findViewById(R.id.back_button);
        doneButton = (TextView) rootView.findViewById(R.id.btn_done);

        doneButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        previewText.setOnClickListener(clickListener);
        bottomBar.setOnClickListener(clickListener);
        bottomText.setOnClickListener(clickListener);

        if (title != null && !title.isEmpty()) {
            titleView = (TextView) rootView.findViewById(R.id.head_middle);
            titleView.setText(title);
        }

        folderList = (ListView) rootView.findViewById(R.id.folderlist);
        folderAdapter = new AlbumListAdapter(this);

        folderList.setAdapter(folderAdapter);

        updateDoneText();

        gridView.setOnScrollListener(new ScrollStateListener(this));
    }

    /**
     * Must be called after onCreateView, because it uses photoAdapter and rootView; the config's
     * items replace photos whole.
     */
    public void setPhotoData(PickerConfig pickerConfig) {
        if (pickerConfig != null) {
            photos = (ArrayList) pickerConfig.items;
            setTitleText(pickerConfig.title);
            photoAdapter.notifyDataSetChanged();
        }
    }

    final void hideFolderList() {
        // Hiding happens only when visible, and once hidden the next getBackResult call goes on to
        // leave the screen.
        if (folderList.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out);
            folderList.setAnimation(animation);
            folderList.setVisibility(View.GONE);
            folderList.setTag(null);
        }
    }

    final void showFolderList() {
        TranslateAnimation rightInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
        folderList.setAnimation(rightInAnimation);
        folderList.setVisibility(View.VISIBLE);
        folderList.setTag("");
    }

    private void setupAdapterListener() {
        photoAdapter.setOnItemCheckListener(new PhotoCheckListener(this));
    }

    public void updateDoneText() {
        // Renders the done label with the count and limit, for example "完成(2/9)" for two picks out
        // of nine.
        doneButton.setText(new StringBuffer(20).append("完成").append('(').append(selectedCount).append('/').append(maxSelect).append(')').toString());
    }


    private void setTitleText(String title) {
        TextView titleView = (TextView) rootView.findViewById(R.id.head_middle);
        titleView.setText(title);
    }
}
