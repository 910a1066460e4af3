package view.photopicker;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.tencent.esecuresdk.PhotoPickerActivity;
import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.BitmapDescriptor;
import com.tencent.esecuresdk.picker.RequireProxy;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import java.util.ArrayList;

import view.fragment.BaseFragment;

/**
 * The pictures attached to a remind, plus an "add" tile while fewer than max are attached. The
 * add tile opens PhotoChooseDialog (camera 2003 / album 2000); a picture opens the preview
 * (2001), where pictures can be dropped. Results come back through the owner's
 * onActivityResult to mergeItems / addPictureFromIntent.
 */
public class AttachGridView extends GridView implements AdapterView.OnItemClickListener {
    private int max = 9;
    private ArrayList items = new ArrayList();
    private BaseFragment owner;
    private boolean editable;
    private final AttachAdapter adapter = new AttachAdapter();

    public AttachGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    public void setData(int max, ArrayList items, BaseFragment owner, boolean editable) {
        this.max = max;
        this.items = items;
        this.owner = owner;
        this.editable = editable;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public ArrayList getItems() {
        return items;
    }

    /**
     * The picker and the preview hand back the whole selection, so it replaces the attached list;
     * null means nothing stayed selected.
     */
    public void mergeItems(ArrayList selection) {
        items.clear();
        if (selection != null) {
            for (int i = 0; i < selection.size() && i < max; i++) {
                items.add(selection.get(i));
            }
        }
        refresh();
    }

    public void addPictureFromIntent(int requestCode, int resultCode, Intent data) {
        BitmapDescriptor descriptor = RequireProxy.buildDescriptor(data, getContext(), PhotoChooseDialog.photoPath);
        PhotoChooseDialog.photoPath = null;
        PhotoChooseDialog.photoUri = null;
        if (descriptor != null && descriptor.path != null && items.size() < max) {
            items.add(descriptor);
        }
        refresh();
    }

    private boolean isAddTile(int position) {
        return position == items.size();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (owner == null) {
            return;
        }
        if (isAddTile(position)) {
            new PhotoChooseDialog(owner, items, max).show();
        } else {
            ArrayList copies = new ArrayList();
            for (Object item : items) {
                copies.add(((BitmapDescriptor) item).copy());
            }
            Intent intent = new Intent(owner.getActivity(), PhotoPickerActivity.class);
            intent.putExtra("XData", new RequireProxy.PhotoPreviewParam(editable, max, copies, true, position));
            owner.startActivityForResult(intent, 2001);
        }
    }

    class AttachAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size() + (editable && items.size() < max ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return isAddTile(position) ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecyclingImageView imageView = convertView instanceof RecyclingImageView ? (RecyclingImageView) convertView
                    : new RecyclingImageView(getContext());
            int size = getResources().getDimensionPixelSize(R.dimen.attach_grid_item_size);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (isAddTile(position)) {
                imageView.setImageResource(R.drawable.attach_add);
            } else {
                ImageLoader.getInstance(getContext()).loadImage(items.get(position), imageView);
            }
            return imageView;
        }
    }
}
