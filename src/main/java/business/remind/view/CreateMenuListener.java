package business.remind.view;

import view.fragment.ItemSelectListener;

class CreateMenuListener implements ItemSelectListener {
	final FragmentRemindNavigation navigation;

	CreateMenuListener(FragmentRemindNavigation n) {
		this.navigation = n;
	}

	@Override
	public void onItemSelected(int position, Object data) {
		navigation.openPage(null, ((FragmentRemindNavigation.CreateEntry) data).fragmentClass);
	}

	@Override
	public void onCancel() {
	}
}
