/*
 * Content URI whose authority and path match the URI matcher in ConfigContentProvider.
 */
package business.cloudstrategy;

import android.net.Uri;
import android.provider.BaseColumns;

public class ConfigColumns implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://smd.model.database10/globalconfig");
}
