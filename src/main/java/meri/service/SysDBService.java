package meri.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * a common encapsulation of contentProvider operations
 * 
 */
public interface SysDBService {
  
  /**
   * insert rows to table
   * @param uri
   * @param value
   * @return specifies uri that can be used to access the newly inserted rows.
   * @link android.content.ContentProvider#insert
   */
  public Uri insert(Uri uri, ContentValues value);

  /**
   * insert rows to table
   * @param uri 
   * @param values the rows to insert
   * @return the number of rows successfully been inserted
   */
  public int bulkInsert(Uri uri, ContentValues[] values);

  /**
   * query operation
   * @param uri
   * @param projection the column names that you want back
   * @param selection the sql where clause without where
   * @param selectionArgs the selection args
   * @param sortOrder the order by sort
   */
  public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder);

  /**
   * update operation
   * @param uri
   * @param val the value updated
   * @param selection the sql where clause without where
   * @param selectionArg the selection args
   */
  public int update(Uri uri, ContentValues val, String selection,
      String[] selectionArg);

  /**
   * delete action
   * @param uri
   * @param selection
   * @param selectionArgs
   */
  public int delete(Uri uri, String selection,
      String[] selectionArgs);

  /**
   * This allows you to execute several operations in a single transaction
   * @param authority authority is used to resolve which provider 
   *        the operations will be apply on 
   * @param operations
   * @throws RemoteException
   * @throws OperationApplicationException
   */
  public ContentProviderResult[] applyBatch(String authority,
      ArrayList<ContentProviderOperation> operations) throws RemoteException,
      OperationApplicationException;
}
