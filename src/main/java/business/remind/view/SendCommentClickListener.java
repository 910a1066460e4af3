/*
 * Builds a comment from the reply box and the signed-in account and posts it; SendCommentCallback
 * updates the list on success.
 */
package business.remind.view;

import android.text.TextUtils;
import android.view.View;

import business.remind.RemindManager;
import business.remind.data.RemindComment;
import common.config.AccountInfo;
import common.config.Session;

class SendCommentClickListener implements View.OnClickListener {
	final FragmentRemindView view;

	SendCommentClickListener(FragmentRemindView view) {
		this.view = view;
	}

	public void onClick(View v) {
		// Whitespace-only text is not empty here and is sent as typed; only zero-length input gets
		// the prompt toast.
		if (TextUtils.isEmpty(view.replyText.getText()) == false) {
			AccountInfo account = Session.getInstance().getAccountInfo();
			RemindComment comment = new RemindComment();
			comment.remindId = view.remindData.remindId;
			comment.content = view.replyText.getText().toString();
			// Author fields come from the session account, with userName used as the display name.
			comment.userId = account.userId;
			comment.thirdPartyId = account.thirdPartyId;
			comment.thirdPartyName = account.userName;
			comment.portraitUrl = account.portrait;
			RemindManager.getInstance().addComment(view.remindData, comment,
					new SendCommentCallback(this));
		} else {
			view.showToast("请输入评论内容");
		}
	}
}
