/*
 * Opens FragmentTagMaintain with a null argument when tapped, so that page finds no Tag and starts
 * in create mode.
 */
package business.contact.view;

import android.view.View;

class CreateTagClickListener implements android.view.View.OnClickListener
{

	final FragmentTagList fragment;

	CreateTagClickListener(FragmentTagList fragmenttaglist)
	{
		fragment = fragmenttaglist;
	}

	public void onClick(View view)
	{
		fragment.openPage(null, FragmentTagMaintain.class);
	}
}
