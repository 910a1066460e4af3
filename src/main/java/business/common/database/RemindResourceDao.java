/*
 * Reads and writes remind-resource rows through the content resolver. Each method first takes
 * userId and corpId from the session's CommonInput. Writes pass them to
 * RemindResource.toContentValues, and the update and query methods also match them against
 * localuserid and localcorpid. All calls use the collection URI, so every row filter is the where
 * clause built here.
 */
package business.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import business.common.resource.RemindResource;
import common.config.Session;
import common.fileshare.FileData.FileInfoStatus;

import java.util.ArrayList;
import java.util.HashMap;

import smd.sharkauto.MESecure.CommonInput;

public class RemindResourceDao {
	
	/**
	 * 数据库新增一条提醒资源信息
	 */
	public static void insert(Context context,RemindResource resource){
		CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
		ContentValues cv = resource.toContentValues(commonInput.userId, commonInput.corpId);
		context.getContentResolver().insert(RemindResourceColumns.contentUri, cv);
	}
	
	/**
	 * 更新数据库提醒资源信息
	 */
	public static void update(Context context,RemindResource resource){
		CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
		// A row matches only when resource id, type, remind id, user and company all agree. The
		// argument array below must follow the same placeholder order.
		StringBuilder where = new StringBuilder();
		where.append("remindresourceId =?");
		where.append(" AND resourcetypeid =?");
		where.append(" AND remindid=?");
		where.append(" AND localuserid=?");
		where.append(" AND localcorpid=?");
		String selectionArgs[] = new String[] {
				String.valueOf(resource.remindResourceId),
				String.valueOf(resource.resourceTypeId),
				String.valueOf(resource.remindId),
				String.valueOf(commonInput.userId),
				String.valueOf(commonInput.corpId)};
		// The whole value set from toContentValues is written to each matched row.
		ContentValues cv = resource.toContentValues(commonInput.userId, commonInput.corpId);
		context.getContentResolver().update(RemindResourceColumns.contentUri, cv, where.toString(),selectionArgs);
	}
	
	/**
	 * 更新文件下载状态
	 */
	public static void updateFileStatus(Context context,long remindResourceId,String path,FileInfoStatus status){
		CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
		// Matches on resource id alone within the current account, so every row sharing that
		// remindresourceId gets the new path and status.
		StringBuilder where = new StringBuilder();
		where.append("remindresourceId =?");
		where.append(" AND localuserid=?");
		where.append(" AND localcorpid=?");
		String selectionArgs[] = new String[] {
				String.valueOf(remindResourceId),
				String.valueOf(commonInput.userId),
				String.valueOf(commonInput.corpId)};
		// Only the first file path and the status id change; other columns keep their values.
		ContentValues cv = new ContentValues();
		cv.put("filepathone", path);
		cv.put("statusid", status.GetStatusId());
		context.getContentResolver().update(RemindResourceColumns.contentUri, cv, where.toString(),selectionArgs);
	}
	
	public static void bulkInsert2(Context context,ArrayList resources){
        // A null or empty list sends nothing to the provider.
        if (resources != null && resources.size() != 0){
            int size = resources.size();
            CommonInput comIp = Session.getInstance().getDeviceInfo().getCommonInput();
            ContentValues cvs[] = new ContentValues[size];
            for (int i = 0; i < size; i++){
            	// Each element must be a RemindResource, or this cast throws.
            	RemindResource resource = (RemindResource) resources.get(i);
                ContentValues cv = resource.toContentValues(comIp.userId, comIp.corpId);
                cvs[i] = cv;
            }
            // A single bulkInsert lets the provider write the batch in one transaction, so either
            // every row is stored or none is.
            context.getContentResolver().bulkInsert(RemindResourceColumns.contentUri, cvs);
        }
    }
	
	/**
	 * 查询提醒下的资源信息
	 * @param remindIds 提醒ID
	 */
	public static HashMap queryByRemindIds(Context context,String remindIds){
		HashMap remindResourceMap = new HashMap();
		Uri uri = Uri.withAppendedPath(RemindResourceColumns.contentUri, "");
		String columns[] = RemindResourceColumns.getProjection();
		CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
		// Example: "3, 5" splits into "3" and " 5", which are trimmed to 3 and 5. That gives
		// remindid in (?,?) AND localuserid=? AND localcorpid=? with arguments 3, 5, the user id
		// and the corp id.
		String ids[] = remindIds.split(",");
		// Two extra slots after the ids hold the user and company arguments.
		String selectionArgs[] = new String[ids.length + 2];
		StringBuilder where = new StringBuilder();
		where.append("remindid in (");
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				where.append(",");
			}
			where.append("?");
			selectionArgs[i] = ids[i].trim();
		}
		where.append(")");
		where.append(" AND localuserid=?");
		where.append(" AND localcorpid=?");
		selectionArgs[ids.length] = String.valueOf(commonInput.userId);
		selectionArgs[ids.length + 1] = String.valueOf(commonInput.corpId);
		Cursor cursor = context.getContentResolver().query(uri, columns, where.toString(), selectionArgs,null);
		// With no rows the cursor is closed and an empty map is returned.
		if(!cursor.moveToFirst()){
			cursor.close();
		}else{
			do {
				RemindResource resource = new RemindResource(cursor);
				ArrayList<RemindResource> remindResoures = null;
				// Rows are grouped by remindId, one list per distinct id, with each list kept in
				// cursor order.
				if(remindResourceMap.containsKey(resource.remindId)){
					remindResoures = (ArrayList<RemindResource>) remindResourceMap.get(resource.remindId);
				}else{
					remindResoures = new ArrayList<RemindResource>();
					remindResourceMap.put(resource.remindId, remindResoures);
				}
				remindResoures.add(resource);
			} while (cursor.moveToNext());
			cursor.close();
		}
		return remindResourceMap;
	}
}
