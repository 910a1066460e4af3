/*
 * Turns a swipe-menu tap into a confirmation dialog, choosing the action by the tapped menu item's
 * title text. The revoke title opens a revoke dialog only for reminds whose isCreatedByMe is true.
 * The delete title opens a delete dialog for any remind. Other titles and rows that are not
 * RemindData do nothing.
 */
package business.remind.view;

import business.remind.data.RemindData;

import view.swipemenulist.SwipeMenu;
import view.swipemenulist.SwipeMenuItemClickListener;

class RemindSwipeMenuListener implements SwipeMenuItemClickListener {
	
	final FragmentRemindMain fragment;
	
	RemindSwipeMenuListener(FragmentRemindMain f) {
		this.fragment = f;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		Object item = fragment.swipeListView.getItemAtPosition(position);
		if(item != null && item instanceof RemindData){
			RemindData remindData = (RemindData)item;
			String title = menu.getMenuItem(index).getTitle();
			if(title.equals("撤回")){
				if(remindData.isCreatedByMe()){
					fragment.showConfirmDialog("撤回确认", "撤回后发出的使命达将不能被打开，且不可恢复。是否确认撤回此使命达?", null, null, new RemindRevokeDialogListener(this,remindData));
				}
			}else if(title.equals("删除")){
				fragment.showConfirmDialog("删除确认", "确认要删除吗？", null, null, new RemindDeleteDialogListener(this,remindData));
			}
		}
	}
}
