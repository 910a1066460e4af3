/*
 * Opens FragmentTagMaintain for the tapped tag, which makes that screen start in edit mode. The
 * position is used directly as the adapter index.
 */
package business.contact.view;

import android.view.View;
import android.widget.AdapterView;

import business.contact.model.Tag;

class TagListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	final FragmentTagList fragment;

	TagListItemClickListener(FragmentTagList fragmenttaglist)
	{
		fragment = fragmenttaglist;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		Tag tag = fragment.tagAdapter.getTag(i);
		fragment.openPage(tag, FragmentTagMaintain.class);
	}
}
