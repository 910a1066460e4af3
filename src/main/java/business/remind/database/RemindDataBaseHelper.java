/*
 * Creates and versions the SQLite file remind.db, which holds two tables: one row per remind and
 * one row per comment on a remind. The table names come from two getters that the content provider
 * also uses, so the provider and the schema name the same tables. Both tables carry localuserid
 * and localcorpid columns, which the repository filters on to keep data of different accounts
 * apart. An upgrade discards all stored rows and rebuilds the schema.
 */
package business.remind.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.utils.LogUtils;

/**
 * 创建数据库
 */
public class RemindDataBaseHelper extends SQLiteOpenHelper {

	public RemindDataBaseHelper(Context context) {
		// Raising the version number from 27 makes SQLiteOpenHelper call onUpgrade on the next
		// open, which drops and recreates both tables.
		super(context, "remind.db", null, 27);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// An exception from either statement is caught and only logged, so opening the database
		// goes on. When the first statement fails, the second is not run.
		try {
			sqLiteDatabase.execSQL(buildRemindTableSql());
			sqLiteDatabase.execSQL(buildRemindCommentTableSql());
			LogUtils.info("reminddb", "create tables success!");
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.info("reminddb", "create tables failed!");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {
		// Only runs for a higher new version. The drops use if exists so a missing table does not
		// stop the rebuild, and every stored remind and comment is lost.
		if (i2 > i) {
			sqLiteDatabase.execSQL("drop table if exists " + getRemindTableName());
			sqLiteDatabase.execSQL("drop table if exists " + getRemindCommentTableName());

			onCreate(sqLiteDatabase);
		}
	}

	//创建一个存储智慧提醒的表
	private String buildRemindTableSql() {
		StringBuilder createTableSql = new StringBuilder();

		createTableSql.append("create table ").append(getRemindTableName()).append("(");

		// _id is the local autoincrement key used by row URIs, while remindid is the value the
		// repository matches in its where clauses; the repository's ContentValues keys and where
		// strings must keep these exact column names.
		createTableSql.append("_id").append(" integer primary key autoincrement,");
		createTableSql.append("remindid").append(" integer,");
		createTableSql.append("remindtypeid").append(" integer,");
		createTableSql.append("title").append(" text,");
		createTableSql.append("wxreadedmemberids").append(" text,");
		createTableSql.append("wxconfirmmemberids").append(" text,");
		createTableSql.append("confirmself").append(" integer,");
		createTableSql.append("readedself").append(" integer,");
		createTableSql.append("isbacked").append(" integer,");

		createTableSql.append("totalscore").append(" integer,");
		createTableSql.append("healthtypeid").append(" integer,");
		createTableSql.append("highnumber").append(" integer,");
		createTableSql.append("normalnumber").append(" integer,");
		createTableSql.append("lownumber").append(" integer,");

		createTableSql.append("fromappid").append(" integer,");
		createTableSql.append("fromdatastr").append(" text,");
		createTableSql.append("RemindChildStr").append(" text,");

		createTableSql.append("createuserId").append(" text,");
		createTableSql.append("createusername").append(" text,");
		createTableSql.append("createuserportrait").append(" text,");
		createTableSql.append("createtime").append(" text,");

		createTableSql.append("smd_signature").append(" text,");
		createTableSql.append("confirmurl").append(" text,");
		createTableSql.append("detailurl").append(" text,");

		createTableSql.append("readedcount").append(" integer,");

		createTableSql.append("confirmedcount").append(" integer,");
		createTableSql.append("confirmdetail").append(" text,");

		createTableSql.append("sharewayid").append(" integer,");
		createTableSql.append("receivers").append(" text,");

		createTableSql.append("localuserid").append(" text,");
		// The last column has no trailing comma because the closing parenthesis follows.
		createTableSql.append("localcorpid").append(" text");

		createTableSql.append(")");
		return createTableSql.toString();
	}

	//创建一个存储智慧提醒评论的表
	private String buildRemindCommentTableSql() {
		StringBuilder createTableSql = new StringBuilder();

		createTableSql.append("create table ").append(getRemindCommentTableName()).append("(");

		createTableSql.append("_id").append(" integer primary key autoincrement,");
		// remindid links each comment to its remind by value only; no foreign key is declared.
		createTableSql.append("remindcommentid").append(" integer,");
		createTableSql.append("remindid").append(" integer,");
		createTableSql.append("comment").append(" text,");
		createTableSql.append("commentuserId").append(" text,");
		createTableSql.append("commentthirdpartyid").append(" text,");
		createTableSql.append("commentthirdpartyname").append(" text,");
		createTableSql.append("commentportraiturl").append(" text,");
		createTableSql.append("createtime").append(" text,");
		createTableSql.append("localuserid").append(" text,");
		createTableSql.append("localcorpid").append(" text");

		createTableSql.append(")");
		return createTableSql.toString();
	}

	public String getRemindTableName() {
		return "remind";
	}

	public String getRemindCommentTableName() {
		return "remindcomment";
	}
}
