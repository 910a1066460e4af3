/*
 * Holds the icon, name and arrow views of a header row in the tag chooser; setTitle sets only the
 * name text.
 */
package business.contact.view;

import android.widget.ImageView;
import android.widget.TextView;

class TagHeaderHolder
{

	final FragmentContactTagChoose fragment;
	ImageView icon;
	TextView nameView;
	ImageView arrow;

	TagHeaderHolder(FragmentContactTagChoose fragmentcontacttagchoose)
	{
		fragment = fragmentcontacttagchoose;
	}

	public void setTitle(String s)
	{
		nameView.setText(s);
	}
}
