/*
 * Applies the result of a comment load to the remind fragment. On success it stores the list,
 * updates the count label, refreshes the adapter and remeasures the list. On error it turns the
 * empty tip into a retry button.
 */
package business.remind.view;

import android.text.TextUtils;
import android.view.View;

import common.utils.CollectionUtils;

import java.util.ArrayList;

class CommentListCallback implements business.remind.CommentListCallback {
	final FragmentRemindView view;

	CommentListCallback(FragmentRemindView view) {
		this.view = view;
	}

	@Override
	public void onCommentsLoaded(String error,
                                 ArrayList comments) {
		view.loadingPanel.setVisibility(View.GONE);
		if (TextUtils.isEmpty(error)) {
			view.comments = comments;
			// Removes any retry listener left on the tip by an earlier failed load.
			view.noCommentTip.setOnClickListener(null);
			// A null or empty list counts as zero; for example, three comments give commentLabel
			// followed by "(3)".
			int size = (CollectionUtils.isEmpty(comments)==true?0:comments.size());
			view.commentNumberTips.setText(view.commentLabel + "("	+ size + ")");
			view.commentAdapter.notifyDataSetChanged();
			view.measureCommentList();
			if (CollectionUtils.isEmpty(comments)==true) {
				// pending records that the no-comments tip is showing, so the first comment sent
				// can hide it.
				view.pending = true;
				view.noCommentTip.setText("还没有" + view.commentLabel + "~");
				view.noCommentTip.setVisibility(View.VISIBLE);
			}
		} else {
			// The loading panel is already hidden, so this tip is the only feedback; tapping it
			// reloads through RetryLoadClickListener.
			view.noCommentTip.setVisibility(View.VISIBLE);
			view.noCommentTip.setText(view.commentLabel + "加载错误~点我重新加载");
			view.noCommentTip.setOnClickListener(new RetryLoadClickListener(this));
		}
	}
}
