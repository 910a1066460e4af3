/*
 * Saves the tag being edited on FragmentTagMaintain. It hides the keyboard, closes the grid's edit
 * mode, collects the selected members and trimmed name, then calls ContactManager.addTag in create
 * mode or updateTag in edit mode. Each call gets a callback that holds this listener.
 */
package business.contact.view;

import android.view.View;

import business.contact.ContactManager;
import business.contact.model.Tag;

class SaveTagClickListener implements android.view.View.OnClickListener
{

	final FragmentTagMaintain tagMaintain;

	SaveTagClickListener(FragmentTagMaintain fragmenttagmaintain)
	{
		tagMaintain = fragmenttagmaintain;
	}

	public void onClick(View view)
	{
		tagMaintain.hideKeyboard(tagMaintain.nameEdit);
		// The grid leaves its edit mode before getSelectedMembers is read.
		tagMaintain.memberGrid.exitEditMode();
		tagMaintain.members = tagMaintain.memberGrid.getSelectedMembers();
		// The name is trimmed, so a name with spaces around it is stored without them.
		String tagNameString = tagMaintain.nameEdit.getText().toString().trim();
		if (!tagMaintain.editMode)
		{
			Tag tag = new Tag();
			tag.contacts = tagMaintain.members;
			tag.tagName = tagNameString;
			// The count follows the member list size and is 0 when the grid returns null.
			tag.contactCount = tagMaintain.members != null ? tagMaintain.members.size() : 0;
			ContactManager.getInstance().addTag(tag, new TagCreateCallback(this));
		}
		if (tagMaintain.editMode)
		{
			// In edit mode the existing Tag object is changed in place before it is sent to
			// updateTag.
			tagMaintain.tag.contacts = tagMaintain.members;
			tagMaintain.tag.tagName = tagNameString;
			tagMaintain.tag.contactCount = tagMaintain.members != null ? tagMaintain.members.size() : 0;
			ContactManager.getInstance().updateTag(tagMaintain.tag, new TagUpdateCallback(this));
		}
	}
}
