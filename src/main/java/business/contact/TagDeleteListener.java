/*
 * Told the outcome of a tag delete, with the tag id.
 */
package business.contact;

public interface TagDeleteListener {
	void onTagDeleted(String errorMessage, String tagId);
}
