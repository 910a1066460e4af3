package business.contact.view;

import android.widget.TextView;

/**
 * View references of one tag list row, reused by TagListAdapter when rows are recycled.
 */
class TagListViewHolder
{
	final FragmentTagList fragment;
	TextView tagName;
	TextView countView;
	TextView memberView;
	TagListViewHolder(FragmentTagList fragmenttaglist) {
		fragment = fragmenttaglist;
	}
}
