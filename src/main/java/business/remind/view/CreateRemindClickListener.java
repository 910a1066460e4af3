package business.remind.view;

import android.view.View;

import java.util.Arrays;

/**
 * The home's create entry: a menu of the create screens.
 */
class CreateRemindClickListener implements View.OnClickListener {
	final FragmentRemindNavigation navigation;

	CreateRemindClickListener(FragmentRemindNavigation n) {
		this.navigation = n;
	}

	@Override
	public void onClick(View v) {
		navigation.showMenu(Arrays.asList(FragmentRemindNavigation.CreateEntry.values()),
				new CreateMenuListener(navigation));
	}
}
