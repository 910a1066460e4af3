/*
 * Holds the content URI of the tag-to-contact link rows that ContactDatabase deletes and inserts.
 */
package business.contact.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class ContactTagUriHolder implements BaseColumns {
    public static final Uri contactTagUri = Uri.parse("content://smd.model.database11/contacttag");
}
