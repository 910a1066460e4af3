/*
 * Opens PhotoPickerActivity to preview the given photo list, starting at the clicked photo.
 */
package business.remindnormal.view;

import activity.BaseActivity;

import android.content.Intent;
import android.view.View;

import com.tencent.esecuresdk.PhotoPickerActivity;
import com.tencent.esecuresdk.picker.RequireProxy.HttpPhotoPreviewParam;

import java.util.ArrayList;

class PhotoPreviewClickListener implements android.view.View.OnClickListener {
    final RemindNormalDetailView detailView;
    final BaseActivity activity;
    /**
     * Position in photos that the preview opens on first.
     */
    final int index;
    final ArrayList photos;

    PhotoPreviewClickListener(RemindNormalDetailView remindnormaldetailview, BaseActivity baseactivity, ArrayList arraylist, int i) {
        detailView = remindnormaldetailview;
        activity = baseactivity;
        photos = arraylist;
        index = i;
    }

    //图片预览
    @Override
    public void onClick(View view) {
        // The soft keyboard is hidden before the preview screen opens over this one.
        activity.hideSoftInput();
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        HttpPhotoPreviewParam httpphotopreviewparam = new HttpPhotoPreviewParam(photos, index);
        // The preview parameter travels under the "XData" extra, and any result returns to the
        // activity with request code 2002.
        intent.putExtra("XData", httpphotopreviewparam);
        activity.startActivityForResult(intent, 2002);
    }
}
