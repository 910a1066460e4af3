/*
 * Single click handler for rows in TagChooseAdapter. It reads the holder stored as the view's tag
 * and acts on its type. Contact rows toggle the contact id in selectedTags, tag rows toggle the
 * tag id in preselectedTags, and the edit row opens FragmentTagList. The adapter is then refreshed
 * so rows are bound again from the updated sets.
 */
package business.contact.view;

import android.view.View;

import com.tencent.smd.R;

class TagItemClickListener implements android.view.View.OnClickListener
{

	final TagChooseAdapter adapter;

	TagItemClickListener(TagChooseAdapter tagchooseadapter)
	{
		adapter = tagchooseadapter;
	}

	public void onClick(View view)
	{
		Object obj = view.getTag();
		// Views with no tag, or with a tag of another type, fall through every branch and nothing
		// happens.
		if (obj != null && (obj instanceof ContactMemberHolder))
		{
			ContactMemberHolder holder = (ContactMemberHolder)obj;
			if (adapter.fragment.selectedTags.contains(holder.contact.contactId))
			{
				adapter.fragment.selectedTags.remove(holder.contact.contactId);
				holder.checkIcon.setImageResource(R.drawable.checkbox_pressed);
			}else
			{
				adapter.fragment.selectedTags.add(holder.contact.contactId);
				holder.checkIcon.setImageResource(R.drawable.checkfalse);
			}
			// Refreshing makes the adapter bind its rows again, so each row's icon is reset from
			// the set's current contents.
			adapter.notifyDataSetChanged();
		}else
			if (obj != null && (obj instanceof TagInfoHolder))
			{
				TagInfoHolder holder1 = (TagInfoHolder)obj;
				if (adapter.fragment.preselectedTags.contains(holder1.info.tagId))
				{
					adapter.fragment.preselectedTags.remove(holder1.info.tagId);
					holder1.checkIcon.setImageResource(R.drawable.checkbox_pressed);
				}else
				{
					adapter.fragment.preselectedTags.add(holder1.info.tagId);
					holder1.checkIcon.setImageResource(R.drawable.checkfalse);
				}
				adapter.notifyDataSetChanged();
			}else
			{
				if (obj != null && (obj instanceof EditTagHolder))
				{
					// Opens the tag list page with no argument.
					adapter.fragment.openPage(null, FragmentTagList.class);
				}
			}
	}
}
