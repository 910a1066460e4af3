/*
 * Feeds a remind fragment's comment list into a ListView. It reads the fragment's comments field
 * on every call, so it sees whatever list the load and send callbacks last stored there. Each
 * bound row loads the author's portrait, shows a relative time, turns web URLs into links and
 * makes the avatar open the member detail. Anyone who replaces or changes that shared list must
 * call notifyDataSetChanged so the rows are rebuilt.
 */
package business.remind.view;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.smd.R;

import business.remind.data.RemindComment;
import common.config.AppConfig;
import common.utils.CollectionUtils;
import common.utils.TimeFormatUtils;

class CommentAdapter extends BaseAdapter {
	final FragmentRemindView view;

	public CommentAdapter(FragmentRemindView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		// A list that CollectionUtils reports as empty yields zero rows, so size() is never called
		// on it.
		return CollectionUtils.isEmpty(view.comments) ? 0
				: view.comments.size();
	}

	/**
	 * Returns null when the list is empty; otherwise position must be inside the list.
	 */
	public RemindComment getComment(int position) {
		return CollectionUtils.isEmpty(view.comments) ? null
				: (RemindComment) view.comments.get(position);
	}

	@Override
	public Object getItem(int position) {
		return this.getComment(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when a comment is inserted at the top.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View lv = null;
		RemindComment comment = getComment(position);
		CommentViewHolder holder = null;
		// Only a new row is inflated and has its child views looked up; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new CommentViewHolder(view);
			lv = LayoutInflater.from(view.activity).inflate(
					R.layout.remind_comment_item, parent, false);
			holder.avatar = (ImageView) lv.findViewById(R.id.user_protrait);
			holder.nameView = (TextView) lv.findViewById(R.id.user_name);
			holder.timeView = (TextView) lv.findViewById(R.id.comment_time);
			holder.contentView = (TextView) lv.findViewById(R.id.comments);
			// Web URLs in the comment become spans, and LinkMovementMethod is what lets those
			// spans respond to taps.
			holder.contentView.setAutoLinkMask(Linkify.WEB_URLS);
			holder.contentView
					.setMovementMethod(LinkMovementMethod.getInstance());
			lv.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
			lv = convertView;
		}
		// With a null comment, a recycled row keeps whatever it showed last.
		if(comment != null) {
			holder.nameView.setText(comment.thirdPartyName);
			if (TextUtils.isEmpty(comment.portraitUrl) == false) {
				// The portrait is cached as the userId followed by .png under the portrait
				// directory and loaded at 48 by 48.
				HttpBitmapDescriptor descriptor = new HttpBitmapDescriptor(
						AppConfig.portraitDir + "/" + comment.userId + ".png",
						comment.portraitUrl, 48, 48, true);
				ImageLoader.getInstance(view.activity).loadImage(descriptor, holder.avatar);
			} else {
				// With no portrait URL the default drawable is set, which also replaces any image
				// left over from recycling.
				holder.avatar.setImageDrawable(view.activity.getResources()
						.getDrawable(R.drawable.contact_online));
			}
			// A new listener is attached on every bind so a recycled avatar opens its current
			// comment's member, not an earlier one.
			holder.avatar.setOnClickListener(new AvatarClickListener(this,
					comment));
			holder.timeView.setText(TimeFormatUtils
					.formatRelativeTime(comment.createTime));
			holder.contentView.setText(comment.content);
		}
		return lv;
	}
}
