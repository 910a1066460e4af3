/*
 * Shows contacts as a grid backed by the shared members field, which the adapter and the tap
 * listeners read and change; the list ends with two placeholder tiles, add then remove.
 * initWithMembers must run before setMembers or exitEditMode, because it creates the adapter they
 * use. Edit mode is tracked in editing. markEditTiles and markDeleteTiles switch the two tiles
 * between shown and hidden through their portraitUrl markers.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import business.contact.model.Contact;

import com.tencent.esecuresdk.imagefetch.DisplayUtils;
import com.tencent.esecuresdk.widget.EmptyAreaClickSupportGridView;

import java.util.ArrayList;
import java.util.Iterator;

public class TagMemberGridView extends EmptyAreaClickSupportGridView {
    ArrayList members;
    boolean editing = false;
    MemberAdapter adapter;
    Context context;
    OnMembersChangedListener changeListener;

    public TagMemberGridView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        context = paramContext;
    }

    public TagMemberGridView(Context paramContext, AttributeSet paramAttributeSet,
                             int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        context = paramContext;
    }

    /**
     * Both marker methods rely on the last two entries being the remove and add tiles, so the list
     * needs at least those two. A leading "+" tells the adapter to show the tile.
     */
    final void markEditTiles() {
        ((Contact) members.get(-1 + members.size())).portraitUrl = "+minus";
        ((Contact) members.get(-2 + members.size())).portraitUrl = "+plus";
    }

    // Appends the "add" and "remove" placeholder tiles at the end of the list.
    private void addActionTiles() {
        if (members == null) {
            members = new ArrayList();
        }
        Contact localObject = new Contact();
        localObject.contactId = "2147483647";
        localObject.portraitUrl = "+plus";
        members.add(localObject);

        localObject = new Contact();
        localObject.contactId = "-2147483648";
        localObject.portraitUrl = "+minus";
        members.add(localObject);
    }

    /**
     * A leading "-" hides both action tiles while members are being deleted.
     */
    final void markDeleteTiles() {
        ((Contact) members.get(-1 + members.size())).portraitUrl = "-minus";
        ((Contact) members.get(-2 + members.size())).portraitUrl = "-plus";
    }

    public boolean isEditing() {
        return editing;
    }

    public void setChangeListener(OnMembersChangedListener listener) {
        changeListener = listener;
    }

    public void setMembers(ArrayList arrayList) {
        // The listener sees the list before the action tiles are appended to it.
        if (changeListener != null) {
            changeListener.onChanged(arrayList);
        }
        members = arrayList;
        addActionTiles();
        adapter.notifyDataSetChanged();
    }

    public void initWithMembers(ArrayList arrayList) {
        members = arrayList;
        addActionTiles();
        adapter = new MemberAdapter(this, context);
        setAdapter(adapter);

        setOnItemClickListener(new TagMemberGridItemClickListener(this));

        setOnEmptyAreaClickListener(new TagMemberGridItemLongClickListener(this));

        adapter.notifyDataSetChanged();
    }

    public ArrayList getSelectedMembers() {
        ArrayList localArrayList = new ArrayList();
        // Leaving edit mode first restores the tile markers. The result then holds every entry
        // except the two placeholder ids.
        if (editing) {
            exitEditMode();
        }
        Iterator localIterator = members.iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                return localArrayList;
            }
            Contact localContact = (Contact) localIterator.next();
            if (!localContact.contactId.equals("-2147483648")) {
                if (localContact.contactId.equals("2147483647")) {
                    continue;
                }
                localArrayList.add(localContact);
            }
        }
    }

    public void exitEditMode() {
        if (editing) {
            markEditTiles();
            adapter.notifyDataSetChanged();
        }
        editing = false;
    }

    // Resizes the grid so that all rows (four items each) are visible.
    final void adjustHeight() {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // Only the first tile is measured, with unspecified specs, and its height is used for
        // every row. Example: 6 tiles give ceil(6/4)=2 rows; an 80-pixel tile plus 5dp at 10
        // pixels gives 2*(80+10)=180.
        View localView = adapter.getView(0, null, this);
        localView.measure(0, 0);
        double d = Math.ceil(adapter.getCount() / 4.0D);
        int i = (int) (0 + d * (localView.getMeasuredHeight() + DisplayUtils.dpToPxFloat(
                getContext(), 5.0f)));
        ViewGroup.LayoutParams localLayoutParams = getLayoutParams();
        localLayoutParams.height = i;
        setLayoutParams(localLayoutParams);
    }
}
