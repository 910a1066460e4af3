/*
 * Handles the result of updating a tag: an empty message means success and pops back with the
 * updated tag as the result. Any other message is shown as a toast.
 */
package business.contact.view;

import android.text.TextUtils;

import business.contact.TagUpdateListener;
import business.contact.model.Tag;
import view.fragment.PopRequest;

class TagUpdateCallback
	implements TagUpdateListener
{

	final SaveTagClickListener clickListener;

	TagUpdateCallback(SaveTagClickListener savetagclicklistener)
	{
		clickListener = savetagclicklistener;
	}

	public void onTagUpdated(String s, Tag tag)
	{
		// An empty or null message counts as success.
		if (TextUtils.isEmpty(s))
		{
			// Keeps the screen in edit mode before going back with the tag that was returned.
			clickListener.tagMaintain.setEditMode(true);
			PopRequest request = new PopRequest(tag);
			clickListener.tagMaintain.activity.back(request);
		}else
		{
			clickListener.tagMaintain.showToast(s);
		}
	}
}
