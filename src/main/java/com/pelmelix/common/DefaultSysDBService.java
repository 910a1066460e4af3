package com.pelmelix.common;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;

import meri.service.SysDBService;

/**
 * SysDBService的实现，直接交给应用的ContentResolver
 */
public final class DefaultSysDBService implements SysDBService {

	private final ContentResolver mResolver;

	public DefaultSysDBService(Context context) {
		mResolver = context.getContentResolver();
	}

	@Override
	public Uri insert(Uri uri, ContentValues value) {
		return mResolver.insert(uri, value);
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		return mResolver.bulkInsert(uri, values);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return mResolver.query(uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues val, String selection, String[] selectionArg) {
		return mResolver.update(uri, val, selection, selectionArg);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mResolver.delete(uri, selection, selectionArgs);
	}

	@Override
	public ContentProviderResult[] applyBatch(String authority, ArrayList<ContentProviderOperation> operations)
			throws RemoteException, OperationApplicationException {
		return mResolver.applyBatch(authority, operations);
	}
}
