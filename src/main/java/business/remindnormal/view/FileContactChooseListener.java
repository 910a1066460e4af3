/*
 * Click handler that opens the contact and tag chooser page, seeded with what the owning file
 * remind fragment has already selected. It hides the keyboard first, copies each contactId and
 * tagId into new sets so duplicates collapse, wraps both sets in a SelectedIds, and passes that to
 * openPage.
 */
package business.remindnormal.view;

import android.view.View;

import business.contact.model.Contact;
import business.contact.model.Tag;
import business.contact.view.FragmentContactTagChoose;
import business.contact.view.SelectedIds;

import java.util.ArrayList;
import java.util.HashSet;

class FileContactChooseListener implements View.OnClickListener {
    final FragmentRemindCreateFile owner;

    FileContactChooseListener(FragmentRemindCreateFile fragmentRemindCreateFile) {
        this.owner = fragmentRemindCreateFile;
    }

    @Override
    public void onClick(View v) {
        owner.hideKeyboard(v);
        HashSet<String> selectedContactSet = new HashSet<>();
        HashSet<String> selectedTagSet = new HashSet<>();
        // A null or empty selectedContacts list leaves the set empty; the list is cast to
        // ArrayList<Contact>, so its elements must be Contact objects, and the same holds for Tag
        // below.
        if (owner.selectedContacts != null && owner.selectedContacts.size() > 0) {
            for (Contact contact : (ArrayList<Contact>) owner.selectedContacts) {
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
