package business.remind.view;

import android.view.View;

class NavigationTabClickListener implements View.OnClickListener {
	final FragmentRemindNavigation navigation;
	final int tab;

	NavigationTabClickListener(FragmentRemindNavigation n, int tab) {
		this.navigation = n;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		navigation.currentTab = tab;
		navigation.switchFragment();
	}
}
