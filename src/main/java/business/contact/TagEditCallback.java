/*
 * Handles the server's edit-tag reply. On success it writes the edited Tag, passed as the cookie,
 * to the local database. Then it tells the pending update listener once and clears it.
 */
package business.contact;

import business.contact.database.ContactDatabase;
import business.contact.model.Tag;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SCSMDContactsEditTag;

class TagEditCallback implements ResponseCallback {
	final ContactManager manager;

	TagEditCallback(ContactManager manager) {
		this.manager = manager;
	}

	@Override
	public void onComplete(Object response, Object cookie, String errorMessage) {
		onTagEdited((SCSMDContactsEditTag) response, cookie, errorMessage);
	}

	public void onTagEdited(SCSMDContactsEditTag response, Object cookie,
			String errorMessage) {
		Tag tag = (Tag) cookie;
		// On failure the local copy stays unchanged while the listener receives the error.
		if (FileTypeUtils.isBlank(errorMessage))
			ContactDatabase.updateContactTag(AppConfig.application, tag);
		if (manager.tagUpdateListener != null) {
			manager.tagUpdateListener.onTagUpdated(errorMessage, tag);
			manager.tagUpdateListener = null;
		}
	}

}
