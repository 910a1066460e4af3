/*
 * Maps one downloadable remind resource to and from a database row. The Cursor constructor reads
 * the current row by column name. toContentValues writes the same columns plus the local user and
 * corp ids. Progress is tracked as downloadedSize out of resourceSize, with statusId holding the
 * download state.
 */
package business.common.resource;

import android.content.ContentValues;
import android.database.Cursor;

public class RemindResource {
    public long remindResourceId =  0; //主键id
    public long remindId = 0; //提醒id
    public String urlPathKey = ""; //文件下载所使用的key(文件的id)
    public String filePathOne = ""; //文件存储路径一
    public String filePathTwo = ""; //文件存储路径二
    public String resourceData = ""; //资源描述
    public int resourceTypeId = 0; //资源类型
    public String resourceName = ""; //资源名称
    public long downloadedSize = 0; //已下载大小
    public long resourceSize = 0; //下载文件总大小
    public int statusId = 0; //下载状态
    public String md5Code = ""; //md5验证
    public String smdSignature = ""; //提醒签名（提醒创建者创建此提醒时的签名）

    /**
     * Starts from the field defaults: zero ids and sizes, empty strings.
     */
    public RemindResource() {
        super();
    }

    /**
     * The cursor must already be on a row; getColumnIndex returns -1 for an absent column, so each
     * name here must match a column the query returned.
     */
    public RemindResource(Cursor cursor) {
        this.remindResourceId = cursor.getLong(cursor.getColumnIndex("remindresourceId"));
        this.remindId = cursor.getLong(cursor.getColumnIndex("remindid"));
        this.urlPathKey = cursor.getString(cursor.getColumnIndex("urlpathkey"));
        this.filePathOne = cursor.getString(cursor.getColumnIndex("filepathone"));
        this.filePathTwo = cursor.getString(cursor.getColumnIndex("filepathtwo"));
        this.resourceData = cursor.getString(cursor.getColumnIndex("resourcedata"));
        this.resourceTypeId = cursor.getInt(cursor.getColumnIndex("resourcetypeid"));
        this.resourceName = cursor.getString(cursor.getColumnIndex("resourcename"));
        this.downloadedSize = cursor.getLong(cursor.getColumnIndex("downloadedsize"));
        this.resourceSize = cursor.getLong(cursor.getColumnIndex("resourcsize"));
        this.statusId = cursor.getInt(cursor.getColumnIndex("statusid"));
        this.md5Code = cursor.getString(cursor.getColumnIndex("md5code"));
        this.smdSignature = cursor.getString(cursor.getColumnIndex("smd_signature"));
    }

    /**
     * Column names must match the constructor's reads exactly for a row to read back into the same
     * fields; localuserid and localcorpid are written but never read back.
     */
    public ContentValues toContentValues(int localUserId,int localCorpId) {
        ContentValues values = new ContentValues();
        values.put("remindresourceId",this.remindResourceId);
        values.put("remindid",this.remindId);
        values.put("urlpathkey",this.urlPathKey);
        values.put("filepathone",this.filePathOne);
        values.put("filepathtwo",this.filePathTwo);
        values.put("resourcedata",this.resourceData);
        values.put("resourcetypeid",this.resourceTypeId);
        values.put("resourcename",this.resourceName);
        values.put("downloadedsize",this.downloadedSize);
        values.put("resourcsize",this.resourceSize);
        values.put("statusid",this.statusId);
        values.put("md5code",this.md5Code);
        values.put("smd_signature",this.smdSignature);
        // Scopes the row to the local user and corp ids passed in by the caller.
        values.put("localuserid",localUserId);
        values.put("localcorpid",localCorpId);
        return values;
    }


}
