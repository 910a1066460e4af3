/*
 * Exposes the remindresource SQLite table through a content provider. The static matcher maps the
 * collection URI to code 1 and a numeric row URI to code 2, and every operation switches on that
 * code to pick the table and row filter. Each write that goes through notifies observers of the
 * request URI. Queries register their cursor on that URI, so those notifications reach them. Bulk
 * insert runs in a single transaction.
 */
package business.common.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import common.utils.LogUtils;

public class RemindResourceContentProvider extends ContentProvider
{

	private static final UriMatcher uriMatcher;
	private RemindResourceDataBaseHelper dbHelper;

	@Override
	public boolean onCreate()
	{
		// Only builds the helper; SQLiteOpenHelper opens or creates the database file on the first
		// getWritableDatabase or getReadableDatabase call.
		dbHelper = new RemindResourceDataBaseHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		// Collection URIs report a dir MIME type and single-row URIs an item type; anything else
		// is rejected.
		switch(uriMatcher.match(uri))
		{
		case 1:
			return "vnd.android.cursor.dir/vnd.google.remindresource";

		case 2:
			return "vnd.android.cursor.item/vnd.google.remindresource";
		}
		throw new IllegalArgumentException((new StringBuilder("Unknown URI ")).append(uri).toString());
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues)
	{
		android.net.Uri rowUri = null;
		LogUtils.info("RemindContentProvider", uri.toString());
		// Only the collection URI accepts inserts; a row URI such as remindresource/5 throws here.
		if(uriMatcher.match(uri) != 1)
			throw new IllegalArgumentException((new StringBuilder("Unknown URI ")).append(uri).toString());
		// With null values nothing is inserted and null is returned, with no change notification.
		if(initialValues != null)
		{
			String table;
			switch(uriMatcher.match(uri))
			{
			case 1:
				table = dbHelper.getTableName();
				break;

			default:
				table = null;
				break;
			}
			ContentValues values = new ContentValues(initialValues);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			long rowId = db.insert(table, null, values);
			// On success the caller gets the new row's URI.
			if(rowId > 0L)
			{
				rowUri = ContentUris.withAppendedId(uri, rowId);
				getContext().getContentResolver().notifyChange(uri, null);
			} else
			{
				// SQLite's insert returns -1 on failure, which lands here and surfaces as an
				// exception instead of a null URI.
				throw new SQLException((new StringBuilder("failed to insert row into ")).append(uri).toString());
			}
		}
		return rowUri;
	}

	@Override
	public int delete(Uri uri, String selection, String selectionArgs[])
	{
		int count = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		switch(uriMatcher.match(uri))
		{
		case 1:
			String table = dbHelper.getTableName();
			count = db.delete(table, selection, selectionArgs);
			break;
			
		case 2:
			String tableName = dbHelper.getTableName();
			// For remindresource/7, segment 0 is the table name and segment 1 is "7"; the #
			// pattern means it is digits only.
			String stringId = (String)uri.getPathSegments().get(1);
			String nonNullSelection = selection;
			// The caller's filter is put in parentheses and ANDed to the id test. For example,
			// selection statusid=? gives _id=7 AND (statusid=?), and an empty selection leaves
			// just _id=7.
			String nullSelection = (!TextUtils.isEmpty(nonNullSelection) ? (new StringBuilder(" AND (")).append(selection).append(")").toString() : "");
			count = db.delete(tableName, (new StringBuilder("_id=")).append(stringId).append(nullSelection).toString(), selectionArgs);
			break;

		default:
			throw new IllegalArgumentException((new StringBuilder("Unknown URI ")).append(uri).toString());
		}
		// Observers are notified even when no row matched and count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String selectionArgs[])
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String nonNullSelection;
		String table;
		String tableName;
		String stringId;
		String nullSelection;
		int count = 0;
		switch(uriMatcher.match(uri))
		{
		case 1:
			table = dbHelper.getTableName();
			count = db.update(table, values, selection, selectionArgs);
			break;
			
		case 2:
			tableName = dbHelper.getTableName();
			stringId = (String)uri.getPathSegments().get(1);
			nonNullSelection = selection;
			// Same id-plus-filter rule as delete, so an update through a row URI reaches only that
			// row.
			nullSelection = (!TextUtils.isEmpty(nonNullSelection) ? (new StringBuilder(" AND (")).append(selection).append(")").toString() : "");
			count = db.update(tableName, values, (new StringBuilder("_id=")).append(stringId).append(nullSelection).toString(), selectionArgs);
			break;
			
		default:
			throw new IllegalArgumentException((new StringBuilder("Unknown URI ")).append(uri).toString());
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public Cursor query(Uri uri, String projection[], String selection, String selectionArgs[], String sortOrder)
	{
		SQLiteQueryBuilder sqb;
		String stringId;
		sqb = new SQLiteQueryBuilder();
		switch(uriMatcher.match(uri))
		{
		case 1:
			sqb.setTables(dbHelper.getTableName());
			break;
			
		case 2:
			sqb.setTables(dbHelper.getTableName());
			stringId = (String)uri.getPathSegments().get(1);
			// appendWhere is combined with the caller's selection, so both conditions must hold.
			sqb.appendWhere((new StringBuilder("_id=")).append(stringId).toString());
			break;

		default:
			throw new IllegalArgumentException((new StringBuilder("Unknown URI ")).append(uri).toString());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = sqb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		// Registers the cursor on the request URI so that the notifyChange calls in the write
		// methods reach its holders.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	static 
	{
		// Unregistered URIs fall into the default branches and throw.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Code 1 is the whole table; code 2 is a single row addressed by its _id.
		uriMatcher.addURI("smd.model.database9", "remindresource", 1);
		uriMatcher.addURI("smd.model.database9", "remindresource/#", 2);
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues values[])
	{
		SQLiteDatabase db;
		int i;
		int numInserted;
		int numValues;
		ContentValues value;
		String table = null;
		numInserted = 0;
		int uriType = uriMatcher.match(uri);
		if(uriType != 1)
			throw new IllegalArgumentException((new StringBuilder("Unknown URI ")).append(uri).toString());
		// An empty batch returns 0 before the database is opened, and sends no notification.
		if(values == null || values.length == 0)
			return 0;
		switch(uriType)
		{
		case 1:
			table = dbHelper.getTableName();
			break;
		}
		db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		
		numValues = values.length;
		try{
		for(i = 0; i < numValues; i++)
		{
			value = values[i];
			long rowId = db.insert(table, null, value);
			// A single failed row throws out of the loop, so setTransactionSuccessful is skipped
			// and endTransaction rolls back the whole batch.
			if(rowId < 0L)
				throw new SQLException((new StringBuilder("failed to insert row into ")).append(uri).toString());
		}
		
		db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
		}
		
		// Reached only when every insert succeeded, so the count is the full array length.
		numInserted = values.length;
		getContext().getContentResolver().notifyChange(uri, null);
		return numInserted;
	}
}
