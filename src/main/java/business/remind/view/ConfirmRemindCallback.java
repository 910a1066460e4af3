package business.remind.view;

import android.text.Html;
import android.view.View;

import business.remind.RemindConfirmCallback;
import business.remind.data.RemindData;
import common.utils.FileTypeUtils;

/**
 * Handles the server's answer to confirming a remind, using one of three outcomes.
 */
class ConfirmRemindCallback implements RemindConfirmCallback {
	final ConfirmRemindClickListener parent;

	ConfirmRemindCallback(ConfirmRemindClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirmed(String error, int errCode, String errMsg,
			RemindData remindData) {
		// A non-blank error string only shows a toast and leaves the page as it was.
		if (FileTypeUtils.isNotBlank(error)) {
			parent.view.showToast(error);
		} else if (errCode != 0) {
			long remindId = remindData.remindId;
			parent.view.showNonCancelableDialog("提示", errMsg, "关闭", null,
					new ConfirmErrorDialogListener(this, errCode, remindId));
		} else {
			// On success it reads the fragment's remindData rather than the argument, and swaps
			// the confirm buttons for the reply panel.
			parent.view.scoreView
					.updateCenterText(parent.view.remindData.totalScore);
			parent.view.confirmDetailView.setText(Html
					.fromHtml(parent.view.remindData.confirmDetail));
			parent.view.confirmOpPanel.setVisibility(View.GONE);
			parent.view.replyPanel.setVisibility(View.VISIBLE);
			parent.view.showConfirmedSummary();
			parent.view.showToast("已确认");
		}
	}
}
