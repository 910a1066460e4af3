/*
 * Holds one comment row's child views so CommentAdapter looks them up only once per inflated row.
 */
package business.remind.view;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	final FragmentRemindView view;

	CommentViewHolder(FragmentRemindView view) {
		this.view = view;
	}

	ImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView contentView;
}
