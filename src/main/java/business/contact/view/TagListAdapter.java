/*
 * Adapter that backs the tag list in FragmentTagList. It holds its own list of Tag objects and
 * refreshes the view after every change: a full replace from load results, an update or insert of
 * one tag, or removal by id. Each row shows the name, the count in brackets and the member names
 * joined by commas.
 */
package business.contact.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import business.contact.model.Contact;
import business.contact.model.Tag;

class TagListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	final FragmentTagList fragment;
	/**
	 * Owned by the adapter; setTags copies into it, so the caller's list is never kept.
	 */
	List tags;

	public Object getItem(int i)
	{
		return getTag(i);
	}

	public void setTags(List list)
	{
		// ArrayList.addAll throws on null, so list must not be null.
		tags.clear();
		tags.addAll(list);
		notifyDataSetChanged();
	}

	public void updateTag(Tag tag)
	{
		Iterator iterator = tags.iterator();
		boolean bFound = false;
		while (iterator.hasNext())
		{
			Tag localTag = (Tag)iterator.next();
			// Tags are matched by tagId, and only the first match is updated.
			if (localTag.tagId.equals(tag.tagId))
			{
				localTag.copyFrom(tag);
				bFound = true;
				break;
			}
		}
		if (!bFound)
		{
			Tag newTag = new Tag();
			newTag.copyFrom(tag);
			// A tag not yet in the list is copied and put at the top, so a newly created tag shows
			// first.
			tags.add(0, newTag);
		}
		notifyDataSetChanged();
	}

	public void removeTag(String tagId)
	{
		// Scans from the end and removes only the last tag with that id; if none match, only the
		// refresh runs.
		for (int i = -1 + tags.size(); i >= 0; i--)
		{
			if (((Tag)tags.get(i)).tagId.equals(tagId))
			{
				tags.remove(i);
				break;
			}
		}
		notifyDataSetChanged();
	}

	public TagListAdapter(FragmentTagList fragmenttaglist) {
		fragment = fragmenttaglist;
		inflater = LayoutInflater.from(fragmenttaglist.activity);
		tags = new ArrayList();
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	public Tag getTag(int i)
	{
		return (Tag)tags.get(i);
	}

	@Override
	public long getItemId(int i)
	{
		// The position is used as the id, so ids are not stable when the list changes.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		Tag tag = getTag(i);
		TagListViewHolder tagViewHolder;

		// A new row inflates the layout and keeps the view lookups in a holder; a recycled row
		// reuses its holder.
		if (view == null)
		{
			tagViewHolder = new TagListViewHolder(fragment);
			view = inflater.inflate(R.layout.item_tag, viewgroup, false); 
			tagViewHolder.tagName = (TextView)view.findViewById(R.id.tagname);
			tagViewHolder.countView = (TextView)view.findViewById(R.id.contactcount);
			tagViewHolder.memberView = (TextView)view.findViewById(R.id.tag_member);
			view.setTag(tagViewHolder);
		}
		else
		{
			tagViewHolder = ((TagListViewHolder)view.getTag());
		}
		tagViewHolder.tagName.setText(tag.tagName);
		tagViewHolder.countView.setText((new StringBuilder("(")).append(String.valueOf(tag.contactCount)).append(")").toString());
		StringBuffer stringbuffer = new StringBuffer();
		// tag.contacts must not be null here; names are joined with commas, so contacts A and B
		// give "A,B".
		for (int j = 0; j < tag.contacts.size(); j++)
		{
			stringbuffer.append(((Contact)tag.contacts.get(j)).contactName);
			if (j < tag.contacts.size() - 1)
			{
				stringbuffer.append(",");
			}
		}

		tagViewHolder.memberView.setText(stringbuffer);
		return view;
	}

}
