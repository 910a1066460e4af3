/*
 * Runnable that, when run, asks the navigation fragment to switch its fragment.
 */
package business.remind.view;

class NavigationRunnable implements Runnable{
	final FragmentRemindNavigation navigation;
	
	NavigationRunnable(FragmentRemindNavigation n){
		this.navigation = n;
	}

	@Override
	public void run() {
		navigation.switchFragment();
	}
}
