/*
 * Told the result of a tag create, with any error message.
 */
package business.contact;

import business.contact.model.Tag;

public interface TagAddListener {
	void onTagAdded(String errorMessage, Tag tag);
}
