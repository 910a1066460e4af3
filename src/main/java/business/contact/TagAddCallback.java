/*
 * Handles the server's create-tag reply. On success it copies the new tag id into the Tag sent
 * with the request and inserts that tag locally. Then it reports to the pending add listener once.
 */
package business.contact;

import business.contact.database.ContactDatabase;
import business.contact.model.Tag;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCSMDContactsCreateTag;

class TagAddCallback implements ResponseCallback {
	final ContactManager manager;

	TagAddCallback(ContactManager manager) {
		this.manager = manager;
	}

	@Override
	public void onComplete(Object response, Object cookie, String errorMessage) {
		onTagAdded((SCSMDContactsCreateTag) response, cookie, errorMessage);
	}

	public void onTagAdded(SCSMDContactsCreateTag response, Object cookie,
			String errorMessage) {
		Tag tag = (Tag) cookie;
		if (FileTypeUtils.isBlank(errorMessage)) {
			// The id must be set before insertContactTag so that the local row carries the
			// server's id.
			tag.tagId = response.sTagId;
			ContactDatabase.insertContactTag(AppConfig.application, tag);
		}
		if (manager.tagAddListener != null) {
			manager.tagAddListener.onTagAdded(errorMessage, tag);
			manager.tagAddListener = null;
		}
	}

}
