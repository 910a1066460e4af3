/*
 * Receives the server contact list, or an error, after a load.
 */
package business.contact;

import java.util.ArrayList;

public interface ContactListListener {
	void onContactListResult(String errorMessage, ArrayList contacts);
}
