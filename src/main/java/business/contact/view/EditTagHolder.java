/*
 * Holds the title view of the edit row in the tag chooser and fills it with a fixed label.
 */
package business.contact.view;

import android.widget.TextView;

class EditTagHolder
{

	final FragmentContactTagChoose fragment;
	TextView titleView;

	EditTagHolder(FragmentContactTagChoose fragmentcontacttagchoose)
	{
		fragment = fragmentcontacttagchoose;
	}

	final void showEditTitle()
	{
		titleView.setText("\u7F16\u8F91\u6807\u7B7E");
	}
}
