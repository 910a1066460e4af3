/*
 * Handles the server's contact-list reply. On success it converts the reply to contacts and saves
 * them. Then it hands the result to ContactManager's pending listener once.
 */
package business.contact;

import business.contact.database.ContactDatabase;
import business.contact.model.Contact;
import common.config.AppConfig;
import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;

import java.util.ArrayList;

import smd.sharkauto.MESecure.SCESecureSmdGetLastContact;

class ContactListReadCallback implements ResponseCallback {
	final ContactManager manager;
	ContactListReadCallback(ContactManager manager) {
		this.manager = manager;
	}
	@Override
	public void onComplete(Object response, Object cookie, String errorMessage) {
		onContactListRead((SCESecureSmdGetLastContact) response, cookie,
				errorMessage);
	}

	public void onContactListRead(SCESecureSmdGetLastContact response,
			Object cookie, String errorMessage) {
		// The cookie is the Boolean given to RequestKey: true from loadContactList, false from
		// loadContactPage.
		boolean isFirstReload = ((Boolean) cookie).booleanValue();
		ArrayList contacts = null;
		if (FileTypeUtils.isBlank(errorMessage)) {
			contacts = Contact.fromLastContact(response);
			ContactDatabase.saveContacts(AppConfig.application, isFirstReload,
					contacts);
		}
		// The listener also hears failures, with null contacts; clearing it allows one delivery
		// per load.
		if (manager.contactListListener != null) {
			manager.contactListListener.onContactListResult(errorMessage,
					contacts);
			manager.contactListListener = null;
		}
	}

}
