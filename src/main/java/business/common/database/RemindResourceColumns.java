/*
 * Defines the remind-resource provider's content URI and the columns read back from it. These
 * names must match the columns the helper creates in its table.
 */
package business.common.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class RemindResourceColumns implements BaseColumns
{
	public static final Uri contentUri = Uri.parse("content://smd.model.database9/remindresource");

	public static String[] getProjection(){
		return (new String[] {
				"remindresourceId", 
				"remindid", 
				"resourcetypeid", 
				"urlpathkey",
				"resourcedata",
				"filepathone",
				"filepathtwo",
				"resourcename",
				"downloadedsize",
				"resourcsize",
				"statusid",
				"md5code",
				"smd_signature"});
	}
}
