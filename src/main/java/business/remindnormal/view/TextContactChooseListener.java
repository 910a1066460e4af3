/*
 * Click handler on the text remind screen that opens FragmentContactTagChoose with the ids already
 * chosen. After hiding the keyboard it gathers contactId values from owner.contacts and tagId
 * values from owner.selectedGroups into new sets, so duplicates collapse, then hands them over in
 * a SelectedIds.
 */
package business.remindnormal.view;

import android.view.View;

import business.contact.model.Contact;
import business.contact.model.Tag;
import business.contact.view.FragmentContactTagChoose;
import business.contact.view.SelectedIds;

import java.util.ArrayList;
import java.util.HashSet;

class TextContactChooseListener implements View.OnClickListener {
    final FragmentRemindCreateText owner;

    TextContactChooseListener(FragmentRemindCreateText fragmentRemindCreateText) {
        this.owner = fragmentRemindCreateText;
    }

    @Override
    public void onClick(View view) {
        owner.hideKeyboard(view);
        final HashSet<String> selectedContactSet = new HashSet<>();
        final HashSet<String> selectedTagSet = new HashSet<>();
        // A null or empty list adds nothing; the list is cast to ArrayList<Contact>, so it must
        // hold Contact objects, and the tag list must likewise hold Tag objects.
        if (owner.contacts != null && owner.contacts.size() > 0) {
            for (Contact contact : (ArrayList<Contact>) owner.contacts) {
                selectedContactSet.add(contact.contactId);
            }
        }

        if (owner.selectedGroups != null && owner.selectedGroups.size() > 0) {
            for (Tag tag : (ArrayList<Tag>) owner.selectedGroups) {
                selectedTagSet.add(tag.tagId);
            }
        }
        SelectedIds ids = new SelectedIds();
        ids.contactIds = selectedContactSet;
        ids.tagIds = selectedTagSet;
        owner.openPage(ids, FragmentContactTagChoose.class);
    }
}
