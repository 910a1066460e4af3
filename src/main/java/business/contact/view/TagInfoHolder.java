/*
 * Binds one tag row in the tag chooser: name, member count in brackets, a comma-joined list of
 * member names and a check icon. The check icon is based on whether the tag's id is in the
 * fragment's preselectedTags.
 */
package business.contact.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.imagefetch.CollectionUtils;
import com.tencent.smd.R;

import business.contact.model.Contact;
import business.contact.model.Tag;

class TagInfoHolder
{

	final FragmentContactTagChoose fragment;
	ImageView checkIcon;
	TextView nameView;
	TextView countView;
	TextView memberView;
	/**
	 * Set during bind so click handlers can find the tag of this row.
	 */
	Tag info;

	TagInfoHolder(FragmentContactTagChoose fragmentcontacttagchoose)
	{
		fragment = fragmentcontacttagchoose;
	}

	final void bind(Tag tag)
	{
		nameView.setText(tag.tagName);
		// Count shown in brackets; contactCount 3 gives "(3)".
		countView.setText((new StringBuilder("(")).append(tag.contactCount).append(")").toString());
		// A null preselectedTags set shows every tag as unchecked.
		if (fragment.preselectedTags != null && fragment.preselectedTags.contains(tag.tagId))
		{
			checkIcon.setImageResource(R.drawable.checkbox_pressed);
		}else
		{
			checkIcon.setImageResource(R.drawable.checkfalse);
		}
		info = tag;
		StringBuffer stringbuffer = new StringBuffer();
		// With a null or empty contact list the member text is set to an empty string.
		if (!CollectionUtils.isEmpty(tag.contacts))
		{
			for (int i = 0; i < tag.contacts.size(); i++)
			{
				stringbuffer.append(((Contact)tag.contacts.get(i)).contactName);
				// Commas go only between names; contacts A and B give "A,B".
				if (i < tag.contacts.size() - 1)
				{
					stringbuffer.append(",");
				}
			}

		}
		memberView.setText(stringbuffer);
	}
}
