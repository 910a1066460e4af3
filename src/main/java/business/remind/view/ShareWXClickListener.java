package business.remind.view;

import android.view.View;

import common.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

class ShareWXClickListener implements View.OnClickListener {
	final FragmentRemindView view;

	ShareWXClickListener(FragmentRemindView view) {
		this.view = view;
	}

	/**
	 * Offers a two-item share menu, chat then timeline, when the WeChat app is installed;
	 * otherwise shows a toast saying it is not installed.
	 */
	public void onClick(View v) {
		if (AppConfig.wxApi.isWXAppInstalled()) {
			List itemsList = new ArrayList();
			itemsList.add(FragmentRemindView.ShareBottomMenu.Share2WX);
			itemsList.add(FragmentRemindView.ShareBottomMenu.Share2Timeline);
			view.showMenu(itemsList, new ShareMenuCallback(this));
		} else {
			view.showToast("未安装微信");
		}
	}
}
