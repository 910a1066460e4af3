/*
 * Receives the server tag list, or null with an error.
 */
package business.contact;

import java.util.ArrayList;

public interface TagListListener {
	void onTagListResult(String errorMessage, ArrayList tags);
}
