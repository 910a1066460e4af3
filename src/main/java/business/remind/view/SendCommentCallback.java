/*
 * Applies the server result of posting a comment and, on success, shows the comment at once
 * without a reload.
 */
package business.remind.view;

import android.text.TextUtils;
import android.view.View;

import business.remind.CommentAddCallback;
import business.remind.data.RemindComment;
import business.remind.data.RemindData;
import common.utils.CollectionUtils;

import java.util.ArrayList;

class SendCommentCallback implements CommentAddCallback {
	final SendCommentClickListener parent;

	SendCommentCallback(SendCommentClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCommentAdded(String error, RemindData data,
			RemindComment comment) {
		// A non-empty error is shown in a toast; the input text stays.
		if (TextUtils.isEmpty(error) == false) {
			parent.view.showToast(error);
		} else {
			// The new total score comes from the returned data, which must be non-null on success.
			parent.view.remindData.totalScore = data.totalScore;
			parent.view.scoreView
					.updateCenterText(parent.view.remindData.totalScore);
			// Hides the no-comments tip that CommentListCallback showed; pending is cleared either
			// way.
			if (parent.view.pending)
				parent.view.noCommentTip.setVisibility(View.GONE);

			parent.view.pending = false;
			if(CollectionUtils.isEmpty(parent.view.comments)==true)
				parent.view.comments = new ArrayList<RemindComment>();
			// The time is stamped locally in seconds, so 12345678 ms becomes 12345.
			comment.createTime = System.currentTimeMillis() / 1000l;

			// Inserting at index 0 puts the newest comment first.
			parent.view.comments.add(0, comment);
			parent.view.commentAdapter.notifyDataSetChanged();
			parent.view.replyText.setText("");
			parent.view.hideKeyboard(parent.view.replyText);
		}
	}
}
