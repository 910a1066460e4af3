/*
 * Opens the member detail for the author of one comment when that comment's avatar is tapped.
 */
package business.remind.view;

import android.view.View;

import business.remind.data.RemindComment;

class AvatarClickListener implements View.OnClickListener {
	final CommentAdapter parent;
	final RemindComment comment;

	AvatarClickListener(CommentAdapter parent, RemindComment comment) {
		this.parent = parent;
		this.comment = comment;
	}

	public void onClick(View v) {
		// Passes both the author's user id and display name, reaching the fragment through the
		// adapter.
		parent.view.showMemberDetail(comment.userId, comment.thirdPartyName);
	}
}
