/*
 * Starts contact loads for the chooser's pull-to-refresh list and records in the fragment's
 * contactCount which kind is in flight, so ContactChooseLoadCallback knows whether to replace or
 * append.
 */
package business.contact.view;

import business.contact.ContactManager;

import view.pullrefresh.PullRefreshListener;
import view.pullrefresh.PullToRefreshBase;

class ContactChoosePullListener implements PullRefreshListener {
    final FragmentContactChoose fragment;

    ContactChoosePullListener(FragmentContactChoose fragmentContactChoose) {
        this.fragment = fragmentContactChoose;
    }

    @Override // view.pullrefresh.PullRefreshListener
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        // Reset before loading so the callback replaces the list.
        this.fragment.contactCount = 0;
        ContactManager.getInstance().loadContactList(100, this.fragment.contactListener);
    }

    @Override // view.pullrefresh.PullRefreshListener
    public void onLoadMore(PullToRefreshBase pullToRefreshBase) {
        // Any nonzero count means append; the next page starts at the adapter's current row count,
        // requesting 100, so after one full page of 100 the offset is 100.
        this.fragment.contactCount++;
        ContactManager.getInstance().loadContactPage(this.fragment.contactAdapter.getCount(), 100, this.fragment.contactListener);
    }
}
