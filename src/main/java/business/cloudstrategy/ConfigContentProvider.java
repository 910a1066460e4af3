/*
 * Exposes the single globalconfig table of ConfigDataBaseHelper through one content URI. insert,
 * update and bulkInsert reject any other URI, while query and delete run on the table whatever URI
 * they get. Each write that completes notifies observers of the URI it was called with, and query
 * registers its cursor for those notifications. ConfigCache uses it by deleting a user's rows,
 * bulk inserting the new set, and querying by userid.
 */
package business.cloudstrategy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import common.utils.LogUtils;

/**
 * 为系统全局配置专门打造的ContentProvider
 * 
 */
public class ConfigContentProvider extends ContentProvider {
    /**
     * Match code that uriMatcher returns for the globalconfig path; any other URI yields NO_MATCH.
     */
    private static final int GLOBALCONFIG = 1;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI("smd.model.database10", "globalconfig", GLOBALCONFIG);
    }
    private ConfigDataBaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened or created on the first
        // getReadableDatabase or getWritableDatabase call. Returning true reports that the
        // provider loaded.
        dbHelper = new ConfigDataBaseHelper(getContext());

        return true;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
        case GLOBALCONFIG:
            // Directory MIME type, since the URI names the whole table rather than one row.
            return "vnd.android.cursor.dir/vnd.google.globalconfig";
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        LogUtils.info("GlobalConfigContentProvider", uri.toString());
        if (uriMatcher.match(uri) != GLOBALCONFIG) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Null values insert nothing and return null instead of throwing.
        if (values == null) {
            return null;
        }
        String tableName = dbHelper.getTableName();
        
        ContentValues insertValues = new ContentValues(values);
        
        long rowId = dbHelper.getWritableDatabase().insert(tableName, null, insertValues);
        // SQLite insert returns -1 on failure, and autoincrement ids start at 1, so a positive id
        // means the row was written.
        if (rowId > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        } else {
            throw new SQLException("failed to insert row into " + uri);
        }

        // Returns the table URI as given, not one with the new row id appended.
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uriMatcher.match(uri) != GLOBALCONFIG) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        int updateCount = dbHelper.getWritableDatabase().update(dbHelper.getTableName(), values,
                selection, selectionArgs);
        // Observers are notified even when no row matched and the count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return updateCount;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(dbHelper.getTableName());
        // Selection and args go straight to the table, with no grouping, and any URI reaches the
        // same table.
        Cursor cursor = qb.query(dbHelper.getReadableDatabase(), projection, selection,
                selectionArgs, null, null, sortOrder);
        // Lets cursor holders see notifyChange from insert, bulk insert, update and delete on this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        if (uriMatcher.match(uri) != GLOBALCONFIG) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // A null or empty batch returns 0 before opening the database and sends no notification.
        if (values == null || values.length < 1) {
            return 0;
        }

        String tableName = dbHelper.getTableName();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // All or nothing: a failed row throws before setTransactionSuccessful, so endTransaction
        // rolls back the whole batch.
        db.beginTransaction();
        try {
            for (ContentValues insertValues : values) {
                long rowId = db.insert(tableName, null, insertValues);
                if (rowId < 0) {
                    throw new SQLException("failed to insert row into " + uri);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notification covers the whole batch and is sent only after the commit, because a
        // rolled-back batch throws before this line.
        getContext().getContentResolver().notifyChange(uri, null);

        // The number of rows given equals the number written, since any failed row throws instead
        // of reaching here.
        return values.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row in the table, for all users, and returns how many
        // were removed.
        int rowCount = dbHelper.getWritableDatabase().delete(dbHelper.getTableName(), selection,
                selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return rowCount;
    }

}
