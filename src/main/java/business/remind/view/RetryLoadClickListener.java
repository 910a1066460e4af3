/*
 * Retries a failed comment load: shows the loading panel, hides the tip and requests comments for
 * the current remind with the fragment's loadCallback.
 */
package business.remind.view;

import android.view.View;

import business.remind.RemindManager;

class RetryLoadClickListener implements View.OnClickListener {
	final CommentListCallback parent;
	RetryLoadClickListener(CommentListCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onClick(android.view.View v) {
		parent.view.loadingPanel.setVisibility(View.VISIBLE);
		parent.view.noCommentTip.setVisibility(View.GONE);
		RemindManager.getInstance().loadComments(
				parent.view.remindData.remindId, parent.view.loadCallback);
	}
};
