/*
 * Told the outcome of a tag edit, with the edited tag.
 */
package business.contact;

import business.contact.model.Tag;

public interface TagUpdateListener {
	void onTagUpdated(String errorMessage, Tag tag);
}
