package com.tencent.esecuresdk;

import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.esecuresdk.framework.BaseActivity;
import com.tencent.esecuresdk.framework.FragmentRecord;
import com.tencent.esecuresdk.picker.FragmentPhoto;
import com.tencent.esecuresdk.picker.FragmentPhotoPreview;
import com.tencent.esecuresdk.picker.RequireProxy;

/**
 * Hosts the picker: "XData" holding a preview parameter opens the preview, anything else the album
 * grid (which reads its PhotoPickerParam from the intent itself).
 */
public class PhotoPickerActivity extends BaseActivity {

    @Override
    public int getMainLayoutId() {
        return R.id.picker_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esecure_picker);
        Parcelable param = getIntent().getParcelableExtra("XData");
        if (param instanceof RequireProxy.PhotoPreviewParam || param instanceof RequireProxy.HttpPhotoPreviewParam) {
            act(new FragmentRecord(FragmentPhotoPreview.class, param, false, true));
        } else {
            act(new FragmentRecord(FragmentPhoto.class, null, false, true));
        }
    }
}
