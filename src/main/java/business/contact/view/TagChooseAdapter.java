/*
 * Feeds a two-group expandable list: group 0 shows tags followed by one trailing edit row, and
 * group 1 shows contacts. The full lists are kept in allTags and allContacts, while visibleTags
 * and visibleContacts hold what the list draws. setData, setTags and setContacts refill both
 * pairs, and filter rebuilds only the visible pair from the full pair. Rows are built once with a
 * holder stored in the view tag, then rebound on reuse. Selection is read from the fragment's sets
 * against the full lists.
 */
package business.contact.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import business.contact.model.Contact;
import business.contact.model.Tag;

import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import common.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class TagChooseAdapter extends BaseExpandableListAdapter {
    /**
     * Supplies the activity used for inflation and the selection sets read by the getSelected
     * methods, and is passed to every row holder.
     */
    final FragmentContactTagChoose fragment;
    /**
     * Unfiltered contacts; only the set methods change this list, while filter and
     * getSelectedContacts read it.
     */
    private List allContacts;
    /**
     * Unfiltered tags, package-visible unlike the other lists; filter and getSelectedTags read it.
     */
    List allTags;
    private LayoutInflater inflater;
    /**
     * One click handler shared by all three row types, given this adapter when built.
     */
    private android.view.View.OnClickListener itemClickListener;
    /**
     * Contacts currently drawn in group 1; after filter it is a subset of allContacts, in the same
     * order.
     */
    private List visibleContacts;
    /**
     * Tags drawn in group 0; its size is also the child index of the trailing edit row.
     */
    private List visibleTags;

    public TagChooseAdapter(FragmentContactTagChoose fragmentcontacttagchoose) {
        super();
        itemClickListener = new TagItemClickListener(this);
        fragment = fragmentcontacttagchoose;
        // The inflater comes from the fragment's activity, so that activity must already be set
        // when the adapter is created.
        inflater = LayoutInflater.from(fragmentcontacttagchoose.activity);
        visibleContacts = new ArrayList();
        allContacts = new ArrayList();
        visibleTags = new ArrayList();
        allTags = new ArrayList();
    }

    @Override
    public Object getChild(int i, int j) {
        // Group 0 maps to visibleTags and every other group maps to visibleContacts.
        if (i == 0)
            return visibleTags.get(j);
        else
            return visibleContacts.get(j);
    }

    // 0: contact row, 1: tag row, 2: trailing edit row of the tag group
    @Override
    public int getChildType(int i, int j) {
        // Example with three visible tags: group 0 children 0 to 2 get type 1 and child 3 gets
        // type 2, while every child of group 1 gets type 0.
        int k = 1;
        if (i != 0)
            k = 0;
        else if (j != visibleTags.size())
            k = 1;
        else
            k = 2;
        return k;
    }

    @Override
    public View getChildView(int i, int j, boolean flag, View view,
            ViewGroup viewgroup) {
        Object obj = null;
        TagInfoHolder taginfoholder = null;
        ContactMemberHolder contactmemberholder = null;
        // The type decides both which layout is inflated and which holder the tag carries, so this
        // mapping and getChildTypeCount must stay in step.
        int k = getChildType(i, j);
        // A null view means no recycled row. A recycled view comes from a row of the same child
        // type, so its tag holds the matching holder class.
        if (view == null) {
            switch (k) {
            case 0: // '\0'
                contactmemberholder = new ContactMemberHolder(fragment);
                view = inflater
                        .inflate(R.layout.item_contact_choose, viewgroup, false);
                contactmemberholder.checkIcon = (ImageView) view
                        .findViewById(R.id.contact_cb_img);
                contactmemberholder.portraitView = (RecyclingImageView) view
                        .findViewById(R.id.contact_portrait);
                contactmemberholder.nameView = (TextView) view
                        .findViewById(R.id.contact_name);
                contactmemberholder.itemView = view.findViewById(R.id.spliter);
                // The whole row takes clicks through the shared listener, because children are
                // never selectable.
                view.setOnClickListener(itemClickListener);
                view.setTag(contactmemberholder);
                break;

            case 1: // '\001'
                taginfoholder = new TagInfoHolder(fragment);
                view = inflater.inflate(R.layout.item_tag_choose, viewgroup,
                        false);
                taginfoholder.checkIcon = (ImageView) view
                        .findViewById(R.id.tag_cb_img);
                taginfoholder.nameView = (TextView) view
                        .findViewById(R.id.tag_name);
                taginfoholder.countView = (TextView) view
                        .findViewById(R.id.contactcount);
                taginfoholder.memberView = (TextView) view
                        .findViewById(R.id.tag_member);
                view.setOnClickListener(itemClickListener);
                view.setTag(taginfoholder);
                break;

            case 2: // '\002'
                obj = new EditTagHolder(fragment);
                view = inflater.inflate(R.layout.item_tag_edit, viewgroup,
                        false);
                ((EditTagHolder) (obj)).titleView = (TextView) view
                        .findViewById(R.id.tag_edit);
                view.setOnClickListener(itemClickListener);
                view.setTag(obj);
                break;
            }
        } else {
            switch (k) {
            case 0: // '\0'
                contactmemberholder = (ContactMemberHolder) view.getTag();
                break;

            case 1: // '\001'
                taginfoholder = (TagInfoHolder) view.getTag();
                break;

            case 2: // '\002'
                obj = (EditTagHolder) view.getTag();
                break;
            }
        }
        // Binding runs for both new and recycled rows, so each bind must overwrite every field a
        // previous item may have set.
        switch (k) {
        case 0: // '\0'
            Contact contact = (Contact) visibleContacts.get(j);
            contactmemberholder.bind(contact);
            break;

        case 1: // '\001'
            Tag tag = (Tag) visibleTags.get(j);
            taginfoholder.bind(tag);
            break;

        // The edit row has no data item behind it; it only refreshes its title.
        case 2: // '\002'
            ((EditTagHolder) (obj)).showEditTitle();
            break;
        }
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        // Group 0 counts one extra child for the edit row, so four visible tags give five
        // children; group 1 counts visible contacts only.
        int j = visibleContacts.size();
        if (i == 0)
            j = 1 + visibleTags.size();
        return j;
    }

    @Override
    public int getChildTypeCount() {
        // Must cover the three types 0, 1 and 2 that getChildType returns, so the list keeps a
        // separate recycle pool for each.
        return 3;
    }

    @Override
    public long getChildId(int i, int j) {
        // Ids are not used: every child and group returns 0, and hasStableIds reports false.
        return 0L;
    }

    @Override
    public Object getGroup(int i) {
        // Group 0 gets the second title and any other index gets the first; getGroupView picks
        // titles the same way.
        String s = "\u8054\u7CFB\u4EBA ";
        if (i == 0)
            s = "\u6807\u7B7E";
        return s;
    }

    @Override
    public int getGroupCount() {
        // Fixed at two groups, tags first and then contacts.
        return 2;
    }

    @Override
    public long getGroupId(int i) {
        return 0L;
    }

    @Override
    public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
        TagHeaderHolder tagheaderholder;
        if (view == null) {
            tagheaderholder = new TagHeaderHolder(fragment);
            view = inflater.inflate(R.layout.item_group, viewgroup, false);
            tagheaderholder.nameView = (TextView) view
                    .findViewById(R.id.grouptitle);
            tagheaderholder.arrow = (ImageView) view
                    .findViewById(R.id.expand_flag);
            tagheaderholder.icon = (ImageView) view
                    .findViewById(R.id.icon);
            view.setTag(tagheaderholder);
        } else {
            tagheaderholder = (TagHeaderHolder) view.getTag();
        }
        // This title choice is kept in step with getGroup by hand, so changing one title means
        // changing both places.
        String s = "\u8054\u7CFB\u4EBA ";
        if (i == 0)
            s = "\u6807\u7B7E";
        ImageView imageview = tagheaderholder.arrow;
        // flag is the expanded state: the up arrow drawable is shown when expanded and the plain
        // arrow drawable when collapsed.
        if (flag) {
            imageview.setImageResource(R.drawable.topbar_drag_arrow_up);
        } else {
            imageview.setImageResource(R.drawable.topbar_drag_arrow);
        }
        tagheaderholder.setTitle(s);
        // The tag icon is used for group 0 and the contact list icon for group 1.
        tagheaderholder.icon.setImageResource(i == 0 ? R.drawable.icon_tag
                : R.drawable.icon_contactlist);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int j) {
        // No child is selectable, so taps rely on the click listener set on each row view.
        return false;
    }

    /**
     * The first argument is the tags list and the second is the contacts list. Both visible and
     * full copies are replaced, which also drops any active filter. The elements are copied into
     * the adapter's own lists, so later changes to the passed lists do not show.
     */
    public void setData(List list, List list1) {
        visibleContacts.clear();
        visibleContacts.addAll(list1);
        allContacts.clear();
        allContacts.addAll(list1);
        visibleTags.clear();
        visibleTags.addAll(list);
        allTags.clear();
        allTags.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces contacts only, resetting their filter while the tags keep their current visible
     * subset.
     */
    public void setContacts(List list) {
        visibleContacts.clear();
        visibleContacts.addAll(list);
        allContacts.clear();
        allContacts.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces tags only; the contacts keep their current visible subset.
     */
    public void setTags(List list) {
        visibleTags.clear();
        visibleTags.addAll(list);
        allTags.clear();
        allTags.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds both visible lists from the full ones. A blank query restores everything, and any
     * other query keeps names containing it, ignoring case. Example: "An" keeps "Anna" and "Dan"
     * but not "Bob". The query is not trimmed here; SearchTextWatcher trims before calling.
     */
    public void filter(String s) {
        visibleContacts.clear();
        visibleTags.clear();
        if (FileTypeUtils.isBlank(s)) {
            visibleContacts.addAll(allContacts);
            visibleTags.addAll(allTags);
        } else {
            for (Iterator iterator = allContacts.iterator(); iterator
                    .hasNext();) {
                Contact contact = (Contact) iterator.next();
                if (contact.contactName.toLowerCase().contains(s.toLowerCase()))
                    visibleContacts.add(contact);
            }

            for (Iterator iterator1 = allTags.iterator(); iterator1.hasNext();) {
                Tag tag = (Tag) iterator1.next();
                if (tag.tagName.toLowerCase().contains(s.toLowerCase()))
                    visibleTags.add(tag);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Scans allContacts rather than the visible list, so contacts hidden by the current filter
     * still count. A contact is kept when its contactId is in the fragment's selectedTags set, and
     * the result follows the full list's order.
     */
    public ArrayList getSelectedContacts() {
        ArrayList arraylist = new ArrayList();
        for (Iterator iterator = allContacts.iterator(); iterator.hasNext();) {
            Contact contact = (Contact) iterator.next();
            if (fragment.selectedTags.contains(contact.contactId))
                arraylist.add(contact);
        }

        return arraylist;
    }

    /**
     * Scans allTags and keeps each tag whose tagId is in the fragment's preselectedTags set, so
     * the result ignores the filter and follows the full list's order.
     */
    public ArrayList getSelectedTags() {
        ArrayList arraylist = new ArrayList();
        for (Iterator iterator = allTags.iterator(); iterator.hasNext();) {
            Tag tag = (Tag) iterator.next();
            if (fragment.preselectedTags.contains(tag.tagId))
                arraylist.add(tag);
        }

        return arraylist;
    }
}
