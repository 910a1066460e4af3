/*
 * Reloads tags from ContactManager on pull-down; TagResultListener, through fragment.tagListener,
 * ends the refresh.
 */
package business.contact.view;

import business.contact.ContactManager;

import view.pullrefresh.PullRefreshListener;
import view.pullrefresh.PullToRefreshBase;

class TagListRefreshListener implements PullRefreshListener {

	final FragmentTagList fragment;

	TagListRefreshListener(FragmentTagList fragmenttaglist)
	{
		fragment = fragmenttaglist;
	}

	/**
	 * Pull-down reloads all tags, and results go to fragment.tagListener.
	 */
	public void onRefresh(PullToRefreshBase refreshView)
	{
		ContactManager.getInstance().loadTagList(fragment.tagListener);
	}

	@Override
	public void onLoadMore(PullToRefreshBase refreshView) {
		//空实现
	}
}
