/*
 * Exposes the remind and remind comment tables of the helper's SQLite database through content
 * URIs under one authority. Each operation first maps the URI to a table with the static matcher,
 * treats a trailing numeric segment as a row _id, and throws IllegalArgumentException for anything
 * else. Writes go to the writable database and then notify observers of the same URI. Query
 * registers its cursor for that URI, so cursors opened through the provider hear about later
 * changes. The helper is built once in onCreate and shared by every operation.
 */
package business.remind.database;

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

public class RemindContentProvider extends ContentProvider {

	/**
	 * Codes 1 and 3 address a whole table, while 2 and 4 address a single row; # only matches a
	 * numeric segment, so remind/abc gives NO_MATCH.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		uriMatcher.addURI("smd.model.database8", "remind", 1);// 匹配remind表
		uriMatcher.addURI("smd.model.database8", "remind/#", 2);

		uriMatcher.addURI("smd.model.database8", "remindcomment", 3);
		uriMatcher.addURI("smd.model.database8", "remindcomment/#", 4);
	}

	private RemindDataBaseHelper databaseHelper;

	@Override
	public boolean onCreate() {
		// Only builds the helper; SQLiteOpenHelper opens or creates the database file lazily on
		// the first get...Database call in an operation.
		databaseHelper = new RemindDataBaseHelper(this.getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		String contentUriStr;// 返回内容类型，用于MIME类型判断
		switch (uriMatcher.match(uri)) {
		case 1:
			contentUriStr = "vnd.android.cursor.dir/vnd.google.remind";
			break;
		case 2:
			contentUriStr = "vnd.android.cursor.item/vnd.google.remind";
			break;

		case 3:
			contentUriStr = "vnd.android.cursor.dir/vnd.google.remindcomment";
			break;
		case 4:
			contentUriStr = "vnd.android.cursor.item/vnd.google.remindcomment";
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return contentUriStr;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		LogUtils.info("RemindContentProvider", uri.toString());
		Uri insertUri = null;
		String tableName = null;
		// Only whole-table URIs are accepted here; inserting into a row URI such as remind/5
		// throws.
		switch (uriMatcher.match(uri)) {
		case 1:
			tableName = databaseHelper.getRemindTableName();
			break;
		case 3:
			tableName = databaseHelper.getRemindCommentTableName();
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// 参数合法。
		if (initialValues != null) {

			ContentValues values = new ContentValues(initialValues);
			SQLiteDatabase db = null;
			db = databaseHelper.getWritableDatabase();

			long rowId = db.insert(tableName, null, values);
			// SQLiteDatabase.insert reports failure as -1, which is turned into an SQLException
			// instead of a null result.
			if (rowId <= 0) {
				throw new SQLException("failed to insert row into " + uri);
			}
			// The new row id is appended to the request URI, so an insert into .../remind that
			// gets id 12 returns .../remind/12.
			insertUri = ContentUris.withAppendedId(uri, rowId);
			getContext().getContentResolver().notifyChange(uri, null);
		}
		// Stays null when initialValues was null, because that case writes nothing and sends no
		// notification.
		return insertUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int delCount = 0;
		SQLiteDatabase db = null;
		db = databaseHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case 1:
			delCount = db.delete(databaseHelper.getRemindTableName(), selection, selectionArgs);
			break;
		case 2:
			String tableName = databaseHelper.getRemindTableName();
			// Segment 0 is the table name and segment 1 the numeric id. For remind/5 with
			// selection remindid=9 the where clause becomes _id=5 AND (remindid=9), and
			// selectionArgs still bind the placeholders in the caller's part.
			String id = uri.getPathSegments().get(1);
			delCount = db.delete(tableName, "_id" + "=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
					selectionArgs);
			break;

		case 3:
			delCount = db.delete(databaseHelper.getRemindCommentTableName(), selection, selectionArgs);
			break;
		case 4:
			tableName = databaseHelper.getRemindCommentTableName();
			id = uri.getPathSegments().get(1);
			delCount = db.delete(tableName, "_id" + "=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
					selectionArgs);
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// Observers are notified even when no row matched.
		getContext().getContentResolver().notifyChange(uri, null);
		return delCount;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int updCount = 0;
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case 1:
			updCount = db.update(databaseHelper.getRemindTableName(), values, selection, selectionArgs);
			break;
		case 2:
			String tableName = databaseHelper.getRemindTableName();
			String id = uri.getPathSegments().get(1);
			updCount = db.update(tableName, values, "_id" + "=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')'
					: ""), selectionArgs);
			break;

		case 3:
			updCount = db.update(databaseHelper.getRemindCommentTableName(), values, selection, selectionArgs);
			break;
		case 4:
			tableName = databaseHelper.getRemindCommentTableName();
			id = uri.getPathSegments().get(1);
			updCount = db.update(tableName, values, "_id" + "=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')'
					: ""), selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return updCount;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
		case 1:
			qb.setTables(databaseHelper.getRemindTableName());
			break;
		case 2:
			qb.setTables(databaseHelper.getRemindTableName());
			// The builder ANDs appendWhere with the caller's selection, so a row URI narrows any
			// further filter to that _id.
			qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
			break;

		case 3:
			qb.setTables(databaseHelper.getRemindCommentTableName());
			break;
		case 4:
			qb.setTables(databaseHelper.getRemindCommentTableName());
			qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		Cursor cur = qb.query(databaseHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
		// Ties the cursor to the requested URI, so a notifyChange on that URI from insert, update,
		// delete or bulkInsert reaches it.
		cur.setNotificationUri(getContext().getContentResolver(), uri);

		return cur;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		String tableName = null;
		switch (uriMatcher.match(uri)) {
		case 1:
			tableName = databaseHelper.getRemindTableName();
			break;
		case 3:
			tableName = databaseHelper.getRemindCommentTableName();
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		int numValues = 0;
		if (values != null && values.length != 0) {
			final SQLiteDatabase db = databaseHelper.getWritableDatabase();
			// All rows go in one transaction. If any insert fails, the exception skips
			// setTransactionSuccessful and endTransaction rolls every row back.
			db.beginTransaction();
			try {
				numValues = values.length;
				for (int i = 0; i < numValues; i++) {
					if (db.insert(tableName, null, values[i]) < 0) {
						throw new SQLException("failed to insert row into " + uri);
					}
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			getContext().getContentResolver().notifyChange(uri, null);
		}
		// Returns the number of values handed in, or 0 with no notification when the array is null
		// or empty.
		return numValues;
	}
}
