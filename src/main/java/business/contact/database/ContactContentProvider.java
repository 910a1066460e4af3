/*
 * Serves a local SQLite store of contacts, tags and tag-contact links through content URIs under
 * the smd.model.database11 authority. Each request URI is matched to a code, and the code picks a
 * table from ContactDataBaseHelper. For the /# forms, the id in the path is added as an _id
 * condition. The write methods notify observers of the request URI after touching rows, and query
 * registers its cursor on that URI, so open cursors learn of changes. The data methods rely on the
 * helper created in onCreate.
 */
package business.contact.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import common.utils.LogUtils;

public class ContactContentProvider extends ContentProvider {
     /**
      * Shared by all data methods; the database file is opened only on the first
      * getWritableDatabase or getReadableDatabase call.
      */
     private ContactDataBaseHelper dbHelper; 
     
     private static final UriMatcher URI_MATCHER;
     // 1/2: contacts, 3/4: tags, 5/6: tag-contact links, 7: tags joined with their contacts
     static {
         // NO_MATCH makes match() return -1 for any unregistered URI, and each method turns that
         // into an IllegalArgumentException.
         URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
         URI_MATCHER.addURI("smd.model.database11", "contact", 1);
         // The # wildcard matches only a numeric segment, so for contact/5 the path segments are
         // "contact" and "5", and segment 1 read below is always digits.
         URI_MATCHER.addURI("smd.model.database11", "contact/#", 2);
         URI_MATCHER.addURI("smd.model.database11", "tag", 3);
         URI_MATCHER.addURI("smd.model.database11", "tag/#", 4);
         
         URI_MATCHER.addURI("smd.model.database11", "contacttag", 5);
         URI_MATCHER.addURI("smd.model.database11", "contacttag/#", 6);
         // Code 7 has no /# form and is served only by query; getType, insert, bulkInsert, update
         // and delete all reject it.
         URI_MATCHER.addURI("smd.model.database11", "contactbytag", 7);
     }

    @Override
    public boolean onCreate() {
    	// Returning true reports a successful load; no database work happens here.
    	dbHelper = new ContactDataBaseHelper(this.getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        final int uriType = URI_MATCHER.match(uri);
        ///返回给定URI指定的MIME(Multipurpose Internet Mail Extensions)类型 
        switch (uriType) {
        case 1:
        	return "vnd.android.cursor.dir/vnd.google.contact";
        case 2:
        	return "vnd.android.cursor.item/vnd.google.contact";
        	
        case 3:
        	return "vnd.android.cursor.dir/vnd.google.tag";
        case 4:
        	return "vnd.android.cursor.item/vnd.google.tag";
        	
        case 5:
        	return "vnd.android.cursor.dir/vnd.google.contacttag";
        case 6:
        	return "vnd.android.cursor.item/vnd.google.contacttag";
            
        // Code 7 and unmatched URIs both land here, so getType never returns null.
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
    	
        LogUtils.info("ContactContentProvider", uri.toString());

        Uri resultUri = null;
        
        int uriType = URI_MATCHER.match(uri);
        
        // Only collection URIs accept inserts; an id form such as contact/5 is rejected before any
        // database work.
        if (uriType != 1 &&
        		uriType != 3 &&
        		uriType != 5) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // With null values nothing is written, no change is notified and null is returned.
        if (values != null) {
            String tableName = null;
            switch (uriType) {
            case 1:
            	tableName = dbHelper.getContactTableName();
            	break;
            case 3:
            	tableName = dbHelper.getTagTableName();
            	break;
            case 5:
            	tableName = dbHelper.getContactTagTableName();
            	break;
            }
            // The copy constructor gives SQLite a separate map from the caller's.
            ContentValues val = new ContentValues(values);
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            // insert returns the new row id or -1; with an autoincrement _id the ids start at 1,
            // hence the > 0 test.
            long rowId = db.insert(tableName, null, val);
            // A failed insert throws SQLException instead of returning null. On success the caller
            // gets the new row's URI.
            if (rowId > 0) {
                resultUri = ContentUris.withAppendedId(uri, rowId);
                getContext().getContentResolver().notifyChange(uri, null);
            } else {
                throw new SQLException("failed to insert row into " + uri);
            }
        }
        return resultUri;
    
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
    	
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final int uriType = URI_MATCHER.match(uri);

        int rows = 0;
        switch (uriType) {
        case 1:
            // A null selection deletes every row in the table.
            rows = db.delete(dbHelper.getContactTableName(), selection, selectionArgs);
            break;
        case 2:
        	// For contact/5 with selection "contactname=?", the clause becomes "_id=5 AND
        	// (contactname=?)". The parentheses keep an OR in the caller's selection from escaping
        	// the id limit, and selectionArgs bind only to the ? marks.
        	rows = db.delete(dbHelper.getContactTableName(), 
        			BaseColumns._ID + "=" + uri.getPathSegments().get(1)
                            + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""),
                            selectionArgs);
            break;
        case 3:
            rows = db.delete(dbHelper.getTagTableName(), selection, selectionArgs);
            break;
        case 4:
        	rows = db.delete(dbHelper.getTagTableName(), 
        			BaseColumns._ID + "=" + uri.getPathSegments().get(1)
                            + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""),
                            selectionArgs);
            break;
        case 5:
            rows = db.delete(dbHelper.getContactTagTableName(), selection, selectionArgs);
            break;
        case 6:
        	rows = db.delete(dbHelper.getContactTagTableName(), 
        			BaseColumns._ID + "=" + uri.getPathSegments().get(1)
                            + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""),
                            selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        
        // Sent even when rows is 0, so observers hear about deletes that matched nothing.
        getContext().getContentResolver().notifyChange(uri, null);

        return rows;
        
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final int uriType = URI_MATCHER.match(uri);
        int counts = 0;
        // Mirrors delete: collection codes pass the caller's selection through, and id codes
        // prepend _id=<id> and AND the selection in parentheses.
        switch (uriType) {           
	        case 1:
	        	// A null selection updates every row in the contact table.
	        	counts = db.update(dbHelper.getContactTableName(), values, selection, selectionArgs);
	            break;
	        case 2:
	        	counts = db.update(dbHelper.getContactTableName(), values, 
	        			BaseColumns._ID + "=" +uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), 
	                    selectionArgs);
	            break;          
	            
	        case 3:
	        	counts = db.update(dbHelper.getTagTableName(), values, selection, selectionArgs);
	            break;
	        case 4:
	        	counts = db.update(dbHelper.getTagTableName(), values, 
	        			BaseColumns._ID + "=" +uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), 
	                    selectionArgs);
	            break;            
	            
	            
	        case 5:
	        	counts = db.update(dbHelper.getContactTagTableName(), values, selection, selectionArgs);
	            break;
	        case 6:
	        	counts = db.update(dbHelper.getContactTagTableName(), values, 
	        			BaseColumns._ID + "=" +uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), 
	                    selectionArgs);
	            break;
	            
	        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // As in delete, observers are notified whether or not any row changed.
        getContext().getContentResolver().notifyChange(uri, null);
		return counts;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

    	
        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Each case sets only the FROM clause and, for /# forms, a fixed WHERE part; selection,
        // args and sort order are applied once in the shared query call below.
        int uriType = URI_MATCHER.match(uri);
        switch (uriType) {
        case 1:
            queryBuilder.setTables(dbHelper.getContactTableName());
            break;
            
        case 2:
            queryBuilder.setTables(dbHelper.getContactTableName());
            // SQLiteQueryBuilder ANDs this appended text with the caller's selection, so contact/5
            // plus "contactname=?" returns only rows where both hold.
            queryBuilder.appendWhere(BaseColumns._ID + "=" + uri.getPathSegments().get(1));
            break;
            
        case 3:
            queryBuilder.setTables(dbHelper.getTagTableName());
            break;
            
        case 4:
            queryBuilder.setTables(dbHelper.getTagTableName());
            queryBuilder.appendWhere(BaseColumns._ID + "=" + uri.getPathSegments().get(1));
            break;
            
        case 5:
            queryBuilder.setTables(dbHelper.getContactTagTableName());
            break;
            
        case 6:
            queryBuilder.setTables(dbHelper.getContactTagTableName());
            queryBuilder.appendWhere(BaseColumns._ID + "=" + uri.getPathSegments().get(1));
            break;
            
        case 7:
            // Builds tag LEFT JOIN contacttag ON tag.tagid = contacttag.tagid LEFT JOIN contact ON
            // contacttag.contactid = contact.contactid. A tag with no links still gives one row,
            // with null contact columns, and a tag with three linked contacts gives three rows.
            // tagid and contactid each exist in two tables, so projections and selections must
            // qualify them, as Tag.getProjection does.
            queryBuilder.setTables(dbHelper.getTagTableName() + " LEFT JOIN "
								+ dbHelper.getContactTagTableName() + " ON "
								+ dbHelper.getTagTableName() + ".tagid"
								+ " = " + dbHelper.getContactTagTableName()
								+ ".tagid" + " LEFT JOIN "
								+ dbHelper.getContactTableName()
								+ " ON "
								+ dbHelper.getContactTagTableName() + ".contactid"
								+ " = " + dbHelper.getContactTableName()
								+ ".contactid"
			);
            break;
            
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // groupBy and having are passed as null, so callers cannot group through this provider.
        Cursor cursor = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }
    
    
    /**
     * Inserts all rows in one transaction, so either every row is stored or none is. The URI check
     * runs before the empty check, so an id or join URI throws even when no values are given.
     */
    public int bulkInsert(Uri uri, ContentValues[] values) {

    	String tableName = null;
        int uriType = URI_MATCHER.match(uri);
        
        if (uriType != 1 &&
        		uriType != 3 &&
        		uriType != 5) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        
        // Null or empty input returns 0 without opening the database or notifying.
        if (values == null || values.length == 0) {
        	return 0;
        }
        
		switch (uriType) {
		case 1:
			tableName = dbHelper.getContactTableName();
			break;
		case 3:
			tableName = dbHelper.getTagTableName();
			break;
		case 5:
			tableName = dbHelper.getContactTagTableName();
			break;
		}

        /**
         * 完成以下操作：
         * 1.调用DataBaseOpenHelper对象的getWritableDatabase()方法，获取一个用于写（insert，update, delete）的 SQLiteDatabase对象
         * 2.调用SQLiteDatabase的beginTransaction()方法，开始执行SQL
         * 3.调用SQLiteDatabase的insert()方法插入数据
         * 4.调用SQLiteDatabase的setTransactionSuccessful()方法标识SQL的执行成功
         * 5.调用SQLiteDatabase的endTransaction()方法结束SQL的执行
         */

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();

        try {
        	for (ContentValues cv : values) {
				// Throwing here skips setTransactionSuccessful, so endTransaction in finally rolls
				// back the rows already inserted in this call, and the exception reaches the
				// caller.
				if (db.insert(tableName, null, cv) < 0) {
					throw new SQLException("failed to insert row into " + uri);
				}
			}

            db.setTransactionSuccessful();
        }finally {
            db.endTransaction();
        }


        // One notification covers the whole batch and is sent only after the commit.
        getContext().getContentResolver().notifyChange(uri, null);

        // Equals the number of rows stored, since any failure has already thrown.
        return values.length;

    }

}
