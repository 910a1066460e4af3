/*
 * Backs the contact-choosing list. It holds every loaded contact plus the subset whose names match
 * the current search text, and draws each row with a name, a portrait and a checkbox icon.
 * Selection lives in the fragment's selectedContacts id set, not in the adapter, so rows show it
 * again on each redraw and getSelectedContacts reads it against the full list. Loads feed
 * setContacts, the search box feeds filterContacts, and both end in notifyDataSetChanged.
 */
package business.contact.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.List;

import business.contact.model.Contact;
import common.config.AppConfig;
import common.utils.FileTypeUtils;

class ContactChooseAdapter extends BaseAdapter {
    final FragmentContactChoose contactChoose;
    /**
     * One shared listener serves every row; it finds the row's contact through the holder stored
     * as the view's tag.
     */
    private View.OnClickListener itemClickListener = new ContactItemClickListener(this);
    private LayoutInflater inflater;
    /**
     * Rows currently shown, a subset of allContacts in the same order; the positions given to
     * getItem and getView index this list.
     */
    private List contacts;
    /**
     * Every contact loaded so far, whatever the search text.
     */
    private List allContacts;
    /**
     * Last text passed to filterContacts, applied again when new contacts arrive; null until the
     * first filter call.
     */
    private String filterText;

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return getContact(i);
    }

    public ContactChooseAdapter(FragmentContactChoose fragmentContactChoose) {
        this.contactChoose = fragmentContactChoose;
        this.inflater = LayoutInflater.from(fragmentContactChoose.activity);
        this.contacts = new ArrayList();
        this.allContacts = new ArrayList();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.contacts.size();
    }

    public Contact getContact(int i) {
        return (Contact) this.contacts.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever the filter changes.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ContactItemHolder contactItemHolder;
        Contact contact = getContact(i);
        // A fresh row is inflated and its child views are looked up once, then cached in a holder
        // set as the view's tag; recycled rows reuse that holder.
        if (view == null) {
            contactItemHolder = new ContactItemHolder(this.contactChoose);
            view = this.inflater.inflate(R.layout.item_contact_choose, viewGroup, false);
            contactItemHolder.checkBox = (ImageView) view.findViewById(R.id.contact_cb_img);
            contactItemHolder.portrait = (RecyclingImageView) view.findViewById(R.id.contact_portrait);
            contactItemHolder.nameView = (TextView) view.findViewById(R.id.contact_name);
            contactItemHolder.holderView = view.findViewById(R.id.holder);
            view.setOnClickListener(this.itemClickListener);
            view.setTag(contactItemHolder);
        } else {
            contactItemHolder = (ContactItemHolder) view.getTag();
        }
        // The holder view is hidden on every bind, recycled rows included.
        contactItemHolder.holderView.setVisibility(View.GONE);
        contactItemHolder.nameView.setText(contact.contactName);
        // With a portrait URL the image goes through ImageLoader, cached under portraitDir as the
        // contact id plus .png at 64 by 64; otherwise a built-in placeholder is shown.
        if (!TextUtils.isEmpty(contact.portraitUrl)) {
            HttpBitmapDescriptor descriptor = new HttpBitmapDescriptor(AppConfig.portraitDir + "/" + contact.contactId
                    + ".png", contact.portraitUrl, 64, 64, true);
            ImageLoader
                    .getInstance(this.contactChoose.activity)
                    .loadImage(descriptor, contactItemHolder.portrait);
        } else {
            contactItemHolder.portrait.setImageResource(R.drawable.contact_online);
        }
        // The checkbox is set from the fragment's selection on each bind, so a recycled row does
        // not keep the previous contact's state.
        if (this.contactChoose.selectedContacts.contains(contact.contactId)) {
            contactItemHolder.checkBox.setImageResource(R.drawable.checkbox_pressed);
        } else {
            contactItemHolder.checkBox.setImageResource(R.drawable.checkfalse);
        }
        // This runs after the selection check, so a preselected contact shows the disabled-checked
        // icon whether or not it is also in selectedContacts.
        if (this.contactChoose.preselectedContacts != null && this.contactChoose.preselectedContacts
                .contains(contact.contactId)) {
            contactItemHolder.checkBox.setImageResource(R.drawable.checkbox_disable_checked);
        }
        // The click listener reads this to learn which contact the tapped row shows.
        contactItemHolder.contact = contact;
        return view;
    }

    public void setContacts(List list, boolean z) {
        // false replaces the list. true appends a page to it.
        if (!z) {
            // the unfiltered list keeps earlier pages when more are appended
            this.allContacts.clear();
        }
        // The incoming list is added as it is; the same contact arriving in two pages is kept
        // twice.
        this.allContacts.addAll(list);
        // the shown list is rebuilt under the active search filter
        filterContacts(this.filterText);
    }

    /**
     * Rebuilds the shown list from allContacts. Blank text shows everything; otherwise a contact
     * stays when its name contains the text, ignoring case, so "an" keeps both "Anna" and "Ryan".
     * The text is stored first so a later setContacts applies it again.
     */
    public void filterContacts(String str) {
        this.filterText = str;
        this.contacts.clear();
        if (FileTypeUtils.isBlank(str)) {
            this.contacts.addAll(this.allContacts);
        } else {
            for (Contact contact : (List<Contact>) this.allContacts) {
                if (contact.contactName.toLowerCase().contains(str.toLowerCase())) {
                    this.contacts.add(contact);
                }
            }
        }
        // Needed so the list view redraws after the shown list changed.
        notifyDataSetChanged();
    }

    /**
     * Iterates the unfiltered list, so selected contacts hidden by a filter are included.
     */
    public ArrayList getSelectedContacts() {
        ArrayList arrayList = new ArrayList();
        for (Contact contact : (List<Contact>) this.allContacts) {
            if (this.contactChoose.selectedContacts.contains(contact.contactId)) {
                arrayList.add(contact);
            }
        }
        return arrayList;
    }
}
