/*
 * Holds the content URI of the contact table, with BaseColumns' _ID column.
 */
package business.contact.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class ContactColumns implements BaseColumns {

	public static final Uri CONTENT_URI = Uri.parse("content://smd.model.database11/contact");
	

}
