/*
 * Lists members on the confirmer page from the list given at construction. Each row loads the
 * member's portrait and shows a read icon only in the UnConfirm variant.
 */
package business.remind.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import business.member.MemberInfo;
import common.config.AppConfig;

import java.util.List;

class ViewerAdapter extends BaseAdapter {
	final FragmentConfirmer owner;

	public ViewerAdapter(FragmentConfirmer owner,
			FragmentConfirmer.ViewerAdapterType adapterType, List list) {
		this.owner = owner;
		this.inflater = LayoutInflater.from(owner.activity);
		this.viewers = list;
		this.adapterType = adapterType;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows; getItem assumes a non-null list and a position in range.
		return viewers == null ? 0 : viewers.size();
	}

	@Override
	public Object getItem(int position) {
		// Items must be MemberInfo because getView casts them.
		return viewers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View lv=null;
		ViewerViewHolder viewerHolder = null;
		// Only a new row is inflated and looked up; a recycled row reuses the holder in its tag.
		if (convertView == null) {
			lv = inflater.inflate(R.layout.item_remind_viewer, parent, false);
			viewerHolder = new ViewerViewHolder(owner);
			viewerHolder.portraitView = (RecyclingImageView) lv
					.findViewById(R.id.portrait);
			viewerHolder.nameView = (TextView) lv.findViewById(R.id.name);
			viewerHolder.readIcon = (ImageView) lv
					.findViewById(R.id.remind_readed_icon);
			lv.setTag(viewerHolder);
		} else {
			viewerHolder = (ViewerViewHolder) convertView.getTag();
			lv = convertView;
		}

		MemberInfo memberInfo = (MemberInfo) getItem(position);
		// The portrait is cached as the memberId followed by .png under the portrait directory and
		// loaded at 96 by 96.
		HttpBitmapDescriptor descriptor = new HttpBitmapDescriptor(
				AppConfig.portraitDir + "/" + memberInfo.memberId + ".png",
				memberInfo.portrait, 96, 96, true);
		ImageLoader.getInstance(owner.activity).loadImage(descriptor,
				viewerHolder.portraitView);
		viewerHolder.nameView.setText(memberInfo.name);
		viewerHolder.readIcon.setVisibility(View.GONE);
		// Visibility is set on every bind because a recycled row may carry the previous member's
		// icon state.
		if (adapterType == FragmentConfirmer.ViewerAdapterType.UnConfirm)
			viewerHolder.readIcon.setVisibility(View.VISIBLE);
		else
			viewerHolder.readIcon.setVisibility(View.GONE);
		return lv;
	}

	/**
	 * All three fields are set only in the constructor.
	 */
	private LayoutInflater inflater;
	private List viewers;
	private FragmentConfirmer.ViewerAdapterType adapterType;
}
