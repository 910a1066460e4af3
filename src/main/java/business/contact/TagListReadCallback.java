/*
 * Handles the server's tag-list reply. On success it converts the reply to tags, saves them
 * locally and sorts them. Then it hands the list to the pending tag-list listener once.
 */
package business.contact;

import business.contact.database.ContactDatabase;
import business.contact.model.Tag;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import java.util.ArrayList;

import smd.sharkauto.MESecure.SCSMDContactsGetTag;

class TagListReadCallback implements ResponseCallback {
	final ContactManager manager;

	TagListReadCallback(ContactManager manager) {
		this.manager = manager;
	}

	@Override
	public void onComplete(Object response, Object cookie, String errorMessage) {
		onTagListRead((SCSMDContactsGetTag) response, cookie, errorMessage);
	}

	public void onTagListRead(SCSMDContactsGetTag response, Object cookie,
			String errorMessage) {
		ArrayList tags = null;
		if (FileTypeUtils.isBlank(errorMessage)) {
			tags = Tag.fromTagResponse(response);
			ContactDatabase.saveContactTags(AppConfig.application, tags);
			// Sorting runs after saveContactTags, so the save gets the list just as it was
			// converted from the reply.
			Tag.sortTags(tags);
		}
		if (manager.tagListListener != null) {
			manager.tagListListener.onTagListResult(errorMessage, tags);
			manager.tagListListener = null;
		}
	}

}
