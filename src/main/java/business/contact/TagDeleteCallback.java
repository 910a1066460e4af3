/*
 * Handles the server's delete-tag reply. On success it removes the tag, whose id arrives as the
 * cookie, from the local database. Then it tells the pending delete listener once and clears it.
 */
package business.contact;

import business.contact.database.ContactDatabase;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCSMDContactsDelTag;

class TagDeleteCallback implements ResponseCallback {
	final ContactManager manager;

	TagDeleteCallback(ContactManager manager) {
		this.manager = manager;
	}

	@Override
	public void onComplete(Object response, Object cookie, String errorMessage) {
		onTagDeleted((SCSMDContactsDelTag) response, cookie, errorMessage);
	}

	public void onTagDeleted(SCSMDContactsDelTag response, Object cookie,
			String errorMessage) {
		String tagId = (String) cookie;
		// A failed delete leaves the local tag in place, though the listener still gets the error.
		if (FileTypeUtils.isBlank(errorMessage))
			ContactDatabase.deleteContactTag(AppConfig.application, tagId);
		if (manager.tagDeleteListener != null) {
			manager.tagDeleteListener.onTagDeleted(errorMessage, tagId);
			manager.tagDeleteListener = null;
		}
	}

}
