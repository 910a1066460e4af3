/*
 * Holds the content URI that addresses the remind table through the remind content provider.
 */
package business.remind.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class RemindContract implements BaseColumns {

	public static final Uri contentUri = Uri.parse("content://smd.model.database8/remind");

}
