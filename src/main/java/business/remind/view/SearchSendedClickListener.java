/*
 * Switches the remind list to the Sended search type: it resets paging to page 0, updates the
 * tabs, then reloads the list.
 */
package business.remind.view;

import android.view.View;

import business.remind.data.RemindData.RemindSearchType;

class SearchSendedClickListener implements View.OnClickListener{

	final FragmentRemindMain fragment;
	
	SearchSendedClickListener(FragmentRemindMain f){
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.pageIndex = 0;
		fragment.searchType = RemindSearchType.Sended;
		fragment.updateTabs();
		fragment.loadRemindList();
	}
	
}
