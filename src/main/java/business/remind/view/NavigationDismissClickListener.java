/*
 * Dismisses the navigation guide: a click records in settings that the app guide was shown and
 * hides the guide layout.
 */
package business.remind.view;

import android.view.View;

import common.sp.SettingSP;

class NavigationDismissClickListener implements View.OnClickListener{
	final FragmentRemindNavigation navigation;
	
	NavigationDismissClickListener(FragmentRemindNavigation n){
		this.navigation = n;
	}

	@Override
	public void onClick(View v) {
		SettingSP.setAppGuideShowed(true);
		navigation.guideLayout.setVisibility(View.GONE);
	}
	
}
