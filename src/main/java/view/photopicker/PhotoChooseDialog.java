package view.photopicker;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tencent.esecuresdk.PhotoPickerActivity;
import com.tencent.esecuresdk.picker.RequireProxy;

import java.io.File;
import java.util.ArrayList;

import view.fragment.BaseFragment;

/**
 * "Take a photo" (camera into a pre-inserted MediaStore entry, request 2003) or "choose from the
 * album" (PhotoPickerActivity, request 2000). The pending photo's path and uri are kept here until
 * the owner's onActivityResult takes or discards them.
 */
public class PhotoChooseDialog implements DialogInterface.OnClickListener {
    public static String photoPath;
    public static Uri photoUri;

    private final BaseFragment owner;
    private final ArrayList selected;
    private final int max;

    public PhotoChooseDialog(BaseFragment owner, ArrayList selected, int max) {
        this.owner = owner;
        this.selected = selected;
        this.max = max;
    }

    public void show() {
        new AlertDialog.Builder(owner.getActivity())
                .setItems(new String[]{"拍照", "从相册选择"}, this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            File dir = owner.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photo = new File(dir, System.currentTimeMillis() + ".jpg");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            photoPath = photo.getAbsolutePath();
            photoUri = owner.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            owner.startActivityForResult(intent, 2003);
        } else {
            Intent intent = new Intent(owner.getActivity(), PhotoPickerActivity.class);
            intent.putExtra("XData", new RequireProxy.PhotoPickerParam(max, selected));
            owner.startActivityForResult(intent, 2000);
        }
    }
}
