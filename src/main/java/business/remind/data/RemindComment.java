/*
 * Holds one comment on a remind and converts it between three forms: a local database row (read by
 * the Cursor constructor, written by toContentValues), a column list for queries, and the server's
 * SC_SmdComment list, which parseComments converts. Reading and writing use the same column names,
 * so renaming one side breaks the round trip. toContentValues also writes localuserid and
 * localcorpid, which the constructor does not read back.
 */
package business.remind.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;

import java.util.ArrayList;
import java.util.Iterator;

import smd.sharkauto.MESecure.SC_SmdComment;

public class RemindComment {
	public long commentId = 0;
	public long remindId = 0;
	public String content = "";
	public long createTime = 0;
	public long userId = 0;
	public String thirdPartyId = "";
	public String thirdPartyName = "";
	public String portraitUrl = "";

	public RemindComment() {

	}

	/**
	 * Reads each field by column name, so the cursor must be positioned on a row whose projection
	 * includes every column listed in getColumns.
	 */
	public RemindComment(Cursor reader) {
		this.commentId = reader.getLong(reader.getColumnIndex("remindcommentid"));
		this.remindId = reader.getLong(reader.getColumnIndex("remindid"));
		this.content = reader.getString(reader.getColumnIndex("comment"));
		this.createTime = reader.getLong(reader.getColumnIndex("createtime"));
		this.userId = reader.getLong(reader.getColumnIndex("commentuserId"));
		this.thirdPartyId = reader.getString(reader.getColumnIndex("commentthirdpartyid"));
		this.thirdPartyName = reader.getString(reader.getColumnIndex("commentthirdpartyname"));
		this.portraitUrl = reader.getString(reader.getColumnIndex("commentportraiturl"));
	}

	/**
	 * userid and corpid are not fields of the comment; they only tag the written row with the
	 * caller's ids.
	 */
	public ContentValues toContentValues(int userid, int corpid) {
		ContentValues values = new ContentValues();
		values.put("remindcommentid", Long.valueOf(commentId));
		values.put("remindid", Long.valueOf(remindId));
		values.put("comment", content);
		values.put("createtime", Long.valueOf(createTime));
		values.put("commentuserId", Long.valueOf(userId));
		values.put("commentthirdpartyid", thirdPartyId);
		values.put("commentthirdpartyname", thirdPartyName);
		values.put("commentportraiturl", portraitUrl);
		values.put("localuserid", Integer.valueOf(userid));
		values.put("localcorpid", Integer.valueOf(corpid));
		return values;
	}

	public static String[] getColumns() {
		return new String[] { "remindcommentid", "remindid", "comment", "createtime", "commentuserId", "commentthirdpartyid", "commentthirdpartyname", "commentportraiturl" };
	}

	/**
	 * Returns a new list, empty rather than null when commentList is null or empty. Every comment
	 * gets the passed remindId, and its portrait is passed through BitmapUtils.toThumbnail96Url.
	 */
	public static ArrayList parseComments(long remindId, ArrayList commentList){
		ArrayList result = new ArrayList();
		if (commentList == null || commentList.size() == 0)
			return result;
		SC_SmdComment smdComment;
		for(Iterator iterator = commentList.iterator();iterator.hasNext();){
			smdComment = (SC_SmdComment)iterator.next();
			RemindComment comment = new RemindComment();
			comment.remindId = remindId;
			comment.commentId = smdComment.commId;
			comment.createTime = smdComment.commTime;
			comment.userId = smdComment.srcUId;
			comment.thirdPartyId = smdComment.wxId;
			comment.content = smdComment.content;
			comment.thirdPartyName = smdComment.name;
			comment.portraitUrl = BitmapUtils.toThumbnail96Url(smdComment.portrait);
			result.add(comment);
		}
		return result;
	}
}
