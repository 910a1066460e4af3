/*
 * When the comment input gains focus before the user has agreed, shows a non-cancelable consent
 * dialog and hands the answer to CommentPermissionDialogListener.
 */
package business.remind.view;

import android.view.View;

class CommentFocusListener implements View.OnFocusChangeListener {
	final FragmentRemindView view;

	CommentFocusListener(FragmentRemindView view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// After consent, settingFlag is true and later focus gains skip the dialog.
		if (hasFocus && view.settingFlag==false) {
			view.showNonCancelableDialog("授权提示",
					"你的评论可能会被不是您微信好友的其他微信用户看到。是否确认发表评论？",
					"取消", "写评论",
					new CommentPermissionDialogListener(this, v));
		}
	}
}
