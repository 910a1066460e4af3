/*
 * Handles the tap on the contact empty view. Both paths first call fillRemindData so remindData is
 * current. With a contact set it shares the reminder right away; otherwise it opens the tag picker
 * with that data.
 */
package business.contact.view;

import android.view.View;

import business.remind.RemindManager;

import view.anim.AnimType;
import view.fragment.FragmentEntry;

class EmptyViewClickListener implements android.view.View.OnClickListener
{

	final ContactEmptyView emptyView;

	EmptyViewClickListener(ContactEmptyView contactemptyview)
	{
		emptyView = contactemptyview;
	}

	public void onClick(View view)
	{
		if (emptyView.contact != null)
		{
			// Fills remindData before it is sent, because addShare reads it.
			emptyView.fillRemindData();
			// The loading dialog stays up until remindCallback reacts to the result of addShare.
			emptyView.activity.showLoadingDialog("请稍候...", false);
			RemindManager.getInstance().addShare(emptyView.remindData, emptyView.remindCallback);
		}else
		{
			emptyView.fillRemindData();
			// Hands remindData to FragmentTagPicker as its argument, and the picker stores it in
			// setArguments.
			FragmentEntry entry = new FragmentEntry(FragmentTagPicker.class, emptyView.remindData, AnimType.Forward, false);
			emptyView.activity.act(entry);
		}
	}
}
