/*
 * Holds the content URIs that ContactDatabase queries for joined tag-contact rows and writes tag
 * rows to.
 */
package business.contact.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class ContactByTagUriHolder implements BaseColumns {
    public static final Uri contactByTagUri = Uri.parse("content://smd.model.database11/contactbytag");
    public static final Uri tagUri = Uri.parse("content://smd.model.database11/tag");
}
