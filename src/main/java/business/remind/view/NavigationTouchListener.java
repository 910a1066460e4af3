/*
 * Touch listener that marks every touch event as consumed by returning true, whatever the event or
 * view.
 */
package business.remind.view;

import android.view.MotionEvent;
import android.view.View;

class NavigationTouchListener implements View.OnTouchListener{
	final FragmentRemindNavigation navigation;
	
	NavigationTouchListener(FragmentRemindNavigation n){
		this.navigation = n;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
	
}
