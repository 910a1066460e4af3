/*
 * Handles taps on member grid tiles. In edit mode, tapping a member removes it and tapping either
 * action tile leaves edit mode. Outside edit mode, the remove tile toggles edit mode and the add
 * tile opens the contact chooser.
 */
package view;

import activity.BaseActivity;

import android.view.View;
import android.widget.AdapterView;

import business.contact.model.Contact;
import business.contact.view.ContactSelection;
import business.contact.view.FragmentContactChoose;

import java.util.HashSet;

import view.anim.AnimType;
import view.fragment.FragmentEntry;

class TagMemberGridItemClickListener implements AdapterView.OnItemClickListener {
    final TagMemberGridView grid;

    TagMemberGridItemClickListener(TagMemberGridView paramTagMemberGridView) {
        grid = paramTagMemberGridView;
    }

    @Override
    public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        if (grid.isEditing()) {
            // Real members come first, then the two tiles, so count-2 is the add tile and count-1
            // the remove tile. For example, three members give a count of 5, with the tiles at 3
            // and 4.
            if (paramInt >= -2 + grid.adapter.getCount()) {
                grid.editing = false;
                grid.markEditTiles();
            } else {
                grid.members.remove(paramInt);
                // A count of 2 means only the action tiles are left, so edit mode ends and the
                // listener gets null.
                if (2 == grid.adapter.getCount()) {
                    grid.editing = false;
                    grid.markEditTiles();
                    if (grid.changeListener != null) {
                        grid.changeListener.onChanged(null);
                    }
                }
            }
            grid.adapter.notifyDataSetChanged();
            return;
        }
        // Edit mode is offered only when at least one real member exists.
        if ((paramInt == -1 + grid.adapter.getCount()) && (grid.adapter.getCount() > 2)) {
            grid.editing = (!grid.editing);
            if (grid.editing) {
                grid.markDeleteTiles();
            } else {
                grid.markEditTiles();
            }
            grid.adapter.notifyDataSetChanged();
        }
        if (paramInt == -2 + grid.adapter.getCount()) {
            BaseActivity localObject1 = (BaseActivity) grid.context;
            if (localObject1 != null) {
                HashSet localHashSet1 = new HashSet();
                HashSet localHashSet2 = new HashSet();
                // Each current member id is both preselected and disabled in the chooser. The loop
                // stops before the two action tiles.
                for (paramInt = 0; ; paramInt++) {
                    if (paramInt >= -2 + grid.members.size()) {
                        ContactSelection contactChooseFlag = new ContactSelection();
                        contactChooseFlag.selectedIds = localHashSet1;
                        contactChooseFlag.disabledIds = localHashSet2;
                        localObject1.act(new FragmentEntry(FragmentContactChoose.class,
                                contactChooseFlag, AnimType.Forward,
                                false));
                        return;
                    }
                    String str = ((Contact) grid.members.get(paramInt)).contactId;
                    localHashSet1.add(str);
                    localHashSet2.add(str);
                }
            }
        }
    }
}
