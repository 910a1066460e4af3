/*
 * Reads and writes reminds and their comments through the content resolver, so every access goes
 * through the provider's remind and remindcomment URIs. Each method scopes its rows to the current
 * account by adding localuserid and localcorpid, taken from the session's CommonInput, to the
 * where clause or to the values written. Lists are replaced by first deleting the matching rows
 * and then bulk inserting the new set. Loading, inserting and replacing reminds also hand the data
 * to RemindDispatcher.
 */
package business.remind.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import business.common.RemindDispatcher;
import business.member.MemberInfo;
import business.remind.data.RemindComment;
import business.remind.data.RemindData;

import common.config.Session;
import common.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import smd.sharkauto.MESecure.CommonInput;

public class RemindRepository {

    // 加载当前用户所有的提醒数据
    public static ArrayList<RemindData> loadReminds(Context context) {
        ArrayList<RemindData> reminds = new ArrayList<>();
        Uri myUri = Uri.withAppendedPath(RemindContract.contentUri, "");
        String[] columns = RemindData.getColumns();

        String whereStr = "";
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        // userId and corpId are concatenated as numbers, so for user 7 in corp 3 the selection
        // reads localuserid=7 AND localcorpid=3.
        whereStr += "localuserid" + "=" + commonInput.userId;
        whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;

        Cursor cs = context.getContentResolver().query(myUri, columns, whereStr, null, null);
        // moveToFirst is false for an empty result; the cursor is then closed and an empty list
        // returned without calling the dispatcher.
        if (!cs.moveToFirst()) {
            cs.close();
        } else {
            do {
                RemindData data = new RemindData(cs);
                reminds.add(data);
            } while (cs.moveToNext());
            cs.close();
            // The dispatcher gets the loaded list only after the cursor is closed and only when at
            // least one remind was read.
            RemindDispatcher.dispatchRemind(context, reminds);
        }
        return reminds;
    }

    // 提醒ID间使用逗号分隔,如含有1,2,3拼成字符串返回1,2,3
    private static String joinRemindIds(List dataList) {
        // Stays null for a null or empty list; replaceReminds only calls this with a non-empty
        // list.
        String ids = null;
        if (dataList != null && dataList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            // The raw List is read as RemindData, so an element of any other type fails with
            // ClassCastException when its remindId is read.
            Iterator<RemindData> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next().remindId).append(",");
            }
            // Drops the trailing comma: remindIds 1, 2 and 3 build 1,2,3, and end as 1,2,3.
            sb.deleteCharAt(sb.length() - 1);
            ids = sb.toString();
        }
        return ids;
    }

    // 存储提醒数据到数据库
    public static void insertRemind(Context context, RemindData data) {
        int userId = -1;
        int corpId = -1;
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        userId = commonInput.userId;
        corpId = commonInput.corpId;
        // The row is stamped with the current account's ids, so loadReminds for that account finds
        // it.
        ContentValues values = data.toContentValues(userId, corpId);
        Uri uri = RemindContract.contentUri;
        context.getContentResolver().insert(uri, values);
        // The remind goes to the dispatcher after the insert call returns.
        RemindDispatcher.sendOne(context, data);
    }

    // 用重新拉取的智慧消息列表，覆盖数据库中所有智慧消息列表
    public static void replaceReminds(Context context, boolean backIsConfirm, ArrayList<RemindData> dataList) {
        // A null or empty list changes nothing, so an empty list never clears stored reminds.
        if (dataList != null && dataList.size() != 0) {
            ContentResolver contentResolver = context.getContentResolver();
            int userId = -1;
            int corpId = -1;
            CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
            userId = commonInput.userId;
            corpId = commonInput.corpId;
            String where = "localuserid" + "=" + userId;
            where += " AND " + "localcorpid" + "=" + corpId;
            // With backIsConfirm, every remind of the account is deleted. Otherwise only rows
            // whose remindid appears in the new list are deleted; for example, ids 4 and 9 give
            // remindid in (4,9) AND localuserid=... AND localcorpid=..., and reminds not in the
            // list are kept.
            if (!backIsConfirm) {
                String ids = joinRemindIds(dataList);
                where = "remindid in (" + ids + ")" + " AND " + where;
            }
            contentResolver.delete(RemindContract.contentUri, where, null);

            // Dispatch runs between the delete and the bulk insert, with the same flag and list.
            RemindDispatcher.dispatchRemindWithFlag(context, backIsConfirm, dataList);

            int size = dataList.size();
            ContentValues[] contentArr = new ContentValues[size];

            for (int i = 0; i < size; i++) {
                RemindData data = dataList.get(i);
                ContentValues values = data.toContentValues(userId, corpId);
                contentArr[i] = values;
            }
            // bulkInsert writes all rows in one provider-side transaction, while the delete above
            // was committed by its own earlier call.
            contentResolver.bulkInsert(RemindContract.contentUri, contentArr);
        }
    }

    // 加载当前用户指定智慧提醒ID的所有智慧提醒评论
    public static ArrayList<RemindComment> loadRemindComments(Context context, long remindId) {
        ArrayList<RemindComment> reminds = new ArrayList<>();
        Uri myUri = Uri.withAppendedPath(RemindCommentContract.contentUri, "");
        String[] columns = RemindComment.getColumns();

        // Comments are matched by the remindid value, not by the remind row's local _id.
        String whereStr = "remindid" + "=" + remindId;
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        whereStr += " AND " + "localuserid" + "=" + commonInput.userId;
        whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;

        Cursor cs = context.getContentResolver().query(myUri, columns, whereStr, null, null);
        if (!cs.moveToFirst()) {
            cs.close();
        } else {
            do {
                RemindComment data = new RemindComment(cs);
                reminds.add(data);

            } while (cs.moveToNext());
            cs.close();
        }
        return reminds;
    }

    // 更新智慧提醒的确认状态
    public static void updateConfirmStatus(Context context, RemindData data, boolean enabled) {
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        String whereStr = "remindid" + "=" + data.remindId;
        whereStr += " AND " + "localuserid" + "=" + commonInput.userId;
        whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;
        ContentValues cv = new ContentValues();
        // confirmself is set to 1 or 0, but readedself is only ever set to 1 here, so unconfirming
        // leaves the read flag as it was.
        cv.put("confirmself", enabled ? 1 : 0);
        if (enabled) {
            cv.put("readedself", 1);
        }
        // The confirmer ids from data are converted by MemberInfo.toIds and joined into the stored
        // text column.
        cv.put("wxconfirmmemberids", FileTypeUtils.joinStrings(MemberInfo.toIds(data.confirmMemberIds)));
        context.getContentResolver().update(RemindContract.contentUri, cv, whereStr, null);
    }

    // 把某个智慧提醒更新为后台已经保存确认
    public static void updateBackStatus(Context context, long remindId, boolean backIsConfirm, String confirmdetail, String signatureMiniUrl,
            String signatureoriginUrl) {
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        String whereStr = "remindid" + "=" + remindId;
        whereStr += " AND " + "localuserid" + "=" + commonInput.userId;
        whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;
        ContentValues cv = new ContentValues();
        // Stores the back-confirm flag and the three strings as given; a null string is stored as
        // SQL NULL.
        cv.put("isbacked", backIsConfirm ? 1 : 0);
        cv.put("smd_signature", confirmdetail);
        cv.put("detailurl", signatureMiniUrl);
        cv.put("confirmurl", signatureoriginUrl);
        context.getContentResolver().update(RemindContract.contentUri, cv, whereStr, null);
    }

    // 更新智慧提醒
    public static void updateRemind(Context context, RemindData data) {
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        String whereStr = "remindid" + "=" + data.remindId;
        whereStr += " AND " + "localuserid" + "=" + commonInput.userId;
        whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;
        // Rewrites every column that data.toContentValues supplies on the matching row; nothing is
        // inserted when no row matches.
        ContentValues values = data.toContentValues(commonInput.userId, commonInput.corpId);
        context.getContentResolver().update(RemindContract.contentUri, values, whereStr, null);
    }

    // 更新提醒的总分并插入一条评论
    public static void updateScoreAndAddComment(Context context, RemindData parent, RemindComment data) {
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        ContentResolver contentResolver = context.getContentResolver();
        String whereStr = "remindid" + "=" + parent.remindId;
        whereStr += " AND " + "localuserid" + "=" + commonInput.userId;
        whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;

        ContentValues cv = new ContentValues();
        // Only totalscore of the parent row changes. The comment is then inserted as a new row,
        // and the two writes are separate calls.
        cv.put("totalscore", parent.totalScore);
        contentResolver.update(RemindContract.contentUri, cv, whereStr, null);

        ContentValues values = data.toContentValues(commonInput.userId, commonInput.corpId);
        contentResolver.insert(RemindCommentContract.contentUri, values);
    }

    // 智慧评论数据表数据插入
    public static void insertRemindComments(Context context, ArrayList<RemindComment> dataList) {
        if (dataList != null && dataList.size() != 0) {
            ContentResolver contentResolver = context.getContentResolver();
            // The delete uses the first comment's remindId, so the list is expected to hold
            // comments of a single remind. All existing comments of that remind for the account
            // are replaced by the list.
            RemindComment parent = dataList.get(0);

            CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
            String whereStr = "remindid" + "=" + parent.remindId;
            whereStr += " AND " + "localuserid" + "=" + commonInput.userId;
            whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;
            contentResolver.delete(RemindCommentContract.contentUri, whereStr, null);

            int size = dataList.size();
            ContentValues[] contentArr = new ContentValues[size];

            for (int i = 0; i < size; i++) {
                RemindComment data = dataList.get(i);
                ContentValues values = data.toContentValues(commonInput.userId, commonInput.corpId);
                contentArr[i] = values;
            }
            contentResolver.bulkInsert(RemindCommentContract.contentUri, contentArr);
        }
    }

    // 更新指定提醒的RemindChildStr数据
    public static void updateChildStr(Context context, long remindId, String remindChildStr) {
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        String whereStr = "remindid" + "=" + remindId;
        whereStr += " AND " + "localuserid" + "=" + commonInput.userId;
        whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;
        ContentValues values = new ContentValues();
        // Only the RemindChildStr column changes.
        values.put("RemindChildStr", remindChildStr);
        context.getContentResolver().update(RemindContract.contentUri, values, whereStr, null);
    }

    // 删除指定智慧提醒
    public static void deleteRemind(Context context, long remindId) {
        CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
        String whereStr = "remindid" + "=" + remindId;
        whereStr += " AND " + "localuserid" + "=" + commonInput.userId;
        whereStr += " AND " + "localcorpid" + "=" + commonInput.corpId;
        // Deletes by remindid only in the remind table; that remind's comments stay in the comment
        // table.
        context.getContentResolver().delete(RemindContract.contentUri, whereStr,
                null);
    }
}
