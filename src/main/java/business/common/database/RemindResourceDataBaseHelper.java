/*
 * Creates and versions the SQLite file behind the remind-resource provider. The table holds the
 * provider's _id key, the columns in RemindResourceColumns, and the localuserid/localcorpid pair
 * the DAO filters on.
 */
package business.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.utils.LogUtils;

public class RemindResourceDataBaseHelper extends SQLiteOpenHelper {

	public RemindResourceDataBaseHelper(Context context) {
		// Raising version 9 makes existing installs run onUpgrade.
		super(context, "remindresource.db", null, 9);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try{
			db.execSQL(buildCreateTableSql());
			LogUtils.info("remindresourcedb", "create tables success!");
		}catch(Exception e){
			e.printStackTrace();
			LogUtils.error("remindresourcedb", "create tables failed!");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any upgrade drops the table and rebuilds it empty, so stored resources are lost.
		if(newVersion > oldVersion){
			db.execSQL("drop table if exists remindresource");
			onCreate(db);
		}
	}
	
	private String buildCreateTableSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("create table remindresource(");
		sb.append("_id integer primary key autoincrement,");
		sb.append("remindresourceId integer,");
		sb.append("remindid integer,");
		sb.append("resourcetypeid integer,");
		sb.append("resourcedata text,");
		sb.append("urlpathkey text,");
		sb.append("filepathone text,");
		sb.append("filepathtwo text,");
		sb.append("localuserid text,");
		sb.append("localcorpid text,");
		sb.append("resourcename text,");
		sb.append("downloadedsize text,");
		sb.append("resourcsize text,");
		sb.append("statusid integer,");
		sb.append("smd_signature text,");
		sb.append("md5code text");
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * 获取表名
	 */
	public String getTableName(){
		return "remindresource";
	}
}
