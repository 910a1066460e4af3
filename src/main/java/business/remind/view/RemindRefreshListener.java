/*
 * Drives pull-to-refresh paging. A refresh resets the page index and lists the first 10 reminds of
 * the current search type. Load-more requests 10 more, starting at the adapter's current row
 * count, and the fragment receives the results.
 */
package business.remind.view;

import business.remind.RemindManager;

import view.pullrefresh.PullRefreshListener;
import view.pullrefresh.PullToRefreshBase;

class RemindRefreshListener implements PullRefreshListener{
	final FragmentRemindMain fragment;
	
	RemindRefreshListener(FragmentRemindMain f){
		this.fragment = f;
	}
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		fragment.pageIndex = 0;
		RemindManager.getInstance().listShares(fragment.searchType, 10, fragment);
	}

	@Override
	public void onLoadMore(PullToRefreshBase refreshView) {
		fragment.pageIndex++;
		RemindManager.getInstance().requestShareList(fragment.searchType, fragment.remindAdapter.getCount(), 10, fragment);
	}
}
