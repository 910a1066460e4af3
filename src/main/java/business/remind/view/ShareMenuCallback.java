/*
 * Handles the share menu choice: hides the top bar menu, then shares the remind to the timeline
 * only when the chosen item is Share2Timeline.
 */
package business.remind.view;

import common.utils.ShareUtils;
import view.fragment.ItemSelectListener;

class ShareMenuCallback implements ItemSelectListener {
	final ShareWXClickListener parent;

	ShareMenuCallback(ShareWXClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemSelected(int position, Object data) {
		parent.view.topbar.setMenuShown(false);
		ShareUtils.share(parent.view.activity, parent.view.remindData,
				data == FragmentRemindView.ShareBottomMenu.Share2Timeline);
	}

	@Override
	public void onCancel() {
	}
}
