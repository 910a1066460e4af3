/*
 * Creates and versions the SQLite file contact.db with three tables: contacts, tags, and
 * contacttag rows that link a tagid to a contactid by text ids. The provider gets readable or
 * writable handles and table names from it, so the getter names must match the literals in the
 * create statements. A version increase drops all three tables and recreates them empty.
 */
package business.contact.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.utils.LogUtils;

public class ContactDataBaseHelper extends SQLiteOpenHelper {
	public ContactDataBaseHelper(Context context) {
		// Raising this number makes onUpgrade run on existing installs, which discards all stored
		// rows.
		super(context, "contact.db", null,
				2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs the three statements in order; if one throws, the remaining tables are skipped, and
		// the error is logged rather than rethrown.
		try {
			db.execSQL(createContactTable());
			db.execSQL(createTagTable());
			db.execSQL(createContactTagTable());
			LogUtils.info("contactdb", "create tables success!");
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.error("contactdb", "create tables failed!");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if (newVersion > oldVersion) {
			// "if exists" lets the drops succeed even when a table is absent.
			db.execSQL("drop table if exists " + getContactTableName());
			db.execSQL("drop table if exists " + getTagTableName());
			db.execSQL("drop table if exists " + getContactTagTableName());
			this.onCreate(db);
		}

	}

	private String createContactTable() {

		StringBuilder sb = new StringBuilder();
		// localuserid and localcorpid are text columns; the ints put by toContentValues are stored
		// as text under SQLite's text affinity.
		sb.append("create table ").append("contact")
				.append("(")
				.append("_id")
				.append(" integer primary key autoincrement,")
				.append("contactid")
				.append(" text,")
				.append("contactname")
				.append(" text,")
				.append("portraiturl") 
				.append(" text,") 
				.append("localuserid") 
				.append(" text,")
				.append("localcorpid") 
				.append(" text") 
				.append(")");
		return sb.toString();

	}

	private String createTagTable() {

		StringBuilder sb = new StringBuilder();
		sb.append("create table ").append("tag")
				.append("(")
				.append("_id")
				.append(" integer primary key autoincrement,")
				.append("tagid")
				.append(" text,")
				.append("tagname")
				.append(" text,")
				.append("contactcount") 
				.append(" integer,") 
				.append("localuserid") 
				.append(" text,")
				.append("localcorpid") 
				.append(" text") 
				.append(")");
		return sb.toString();

	}

	private String createContactTagTable() {

		StringBuilder sb = new StringBuilder();
		sb.append("create table ").append("contacttag")
				.append("(")
				.append("_id")
				.append(" integer primary key autoincrement,")
				.append("tagid")
				.append(" text,")
				.append("contactid")
				.append(" text")
				.append(")");
		return sb.toString();

	}

	/**
	 * Must match the literal in createContactTable, since the provider reads and writes by this
	 * name.
	 */
	public String getContactTableName() {
		return "contact";
	}

	public String getTagTableName() {
		return "tag";
	}

	public String getContactTagTableName() {
		return "contacttag";
	}

}
