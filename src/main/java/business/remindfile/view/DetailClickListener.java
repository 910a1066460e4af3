/*
 * Opens the file detail page when the reminder's detail area is tapped.
 */
package business.remindfile.view;

import activity.BaseActivity;

import android.view.View;

import view.anim.AnimType;
import view.fragment.FragmentEntry;

class DetailClickListener implements View.OnClickListener{
	
	final RemindFileDetailView detailView;
	
	DetailClickListener(RemindFileDetailView detailView){
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {
		// Passes the bound RemindData to the new fragment. The view's context must be a
		// BaseActivity for the cast to succeed.
		FragmentEntry fragment = new FragmentEntry(FragmentFileDetail.class, detailView.remindData, AnimType.Forward, false);
	    ((BaseActivity) detailView.context).act(fragment);
	}
}
