/*
 * Handles the result of adding a tag: an empty message means success and pops back with the new
 * tag as the result. Any other message is shown as a toast.
 */
package business.contact.view;

import android.text.TextUtils;

import business.contact.TagAddListener;
import business.contact.model.Tag;
import view.fragment.PopRequest;

class TagCreateCallback implements TagAddListener
{

	final SaveTagClickListener clickListener;

	TagCreateCallback(SaveTagClickListener savetagclicklistener)
	{
		clickListener = savetagclicklistener;
	}

	public void onTagAdded(String s, Tag tag)
	{
		// An empty or null message counts as success.
		if (TextUtils.isEmpty(s))
		{
			// Puts the screen into edit mode before going back with the new tag.
			clickListener.tagMaintain.setEditMode(true);
			PopRequest request = new PopRequest(tag);
			clickListener.tagMaintain.activity.back(request);
		}else
		{
			clickListener.tagMaintain.showToast(s);
		}
	}
}
