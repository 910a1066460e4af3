/*
 * Finishes the main list setup: enables refresh, sets the empty view for a list with no items,
 * then passes the fragment to BannerManager.onResult.
 */
package business.remind.view;

import business.banner.BannerManager;

class RemindMainInitRunnable implements Runnable {
	final FragmentRemindMain owner;
	RemindMainInitRunnable(FragmentRemindMain owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.setupRefresh();
		owner.swipeListView.setEmptyView(owner.emptyView);
		BannerManager.getInstance().onResult(owner);
	}
}
