/*
 * Caches one viewer row's portrait, name and read icon so ViewerAdapter finds them once per
 * inflated row.
 */
package business.remind.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.widget.RecyclingImageView;

class ViewerViewHolder {
	final FragmentConfirmer owner;

	ViewerViewHolder(FragmentConfirmer owner) {
		this.owner = owner;
	}
	public RecyclingImageView portraitView;
	public TextView nameView;
	public ImageView readIcon;
}
